/*
 * Shows the menu as one MenuView that fills the activity, and gives back presses to that view
 * instead of the default finish.
 */
package com.ta.shootinghero;

import android.app.Activity;
import android.os.Bundle;

public class MenuActivity extends Activity {
	MenuView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new MenuView(this);
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		view.onBackPressed();
	}
}
