/*
 * Shows the synopsis as one SynopsisView that fills the activity; back presses go to the view,
 * which decides what comes next.
 */
package com.ta.shootinghero;

import android.app.Activity;
import android.os.Bundle;

public class SynopsisActivity extends Activity {
	SynopsisView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new SynopsisView(this);
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		view.onBackPressed();
	}
}
