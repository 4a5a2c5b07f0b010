package com.ta.shootinghero;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: shows the logo screen, which opens the menu by itself.
 */
public class LogoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LogoView(this));
	}
}
