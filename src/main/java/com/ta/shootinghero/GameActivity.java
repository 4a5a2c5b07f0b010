/*
 * Runs play in one PlayView that fills the activity, and hands the back key to that view instead
 * of finishing.
 */
package com.ta.shootinghero;

import android.app.Activity;
import android.os.Bundle;

public class GameActivity extends Activity {
	PlayView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new PlayView(this);
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		view.onBackPressed();
	}
}
