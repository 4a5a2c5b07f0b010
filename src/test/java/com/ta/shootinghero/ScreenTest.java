package com.ta.shootinghero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens, through the phone stand-in, the activity that the manifest resolves for an intent and,
 * once its loop has drawn a frame, holds the screen so that the test drives the view's hooks itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	static final String MENU = "com.ta.shootinghero.MENUSTATE";
	static final String SYNOPSIS = "com.ta.shootinghero.SYNOPSISSTATE";
	static final String GAME = "com.ta.shootinghero.GAMESTATE";
	final Phone phone = new Phone();
	final Application app = phone.app;
	Activity activity;
	ShadowScreen.Screen screen;
	GameView view;

	@SuppressWarnings("unchecked")
	<T extends GameView> T open(Intent intent) throws Exception {
		phone.launch(intent);
		activity = phone.controller.get();
		view = phone.view;
		screen = ShadowScreen.of(view);
		for (long end = System.currentTimeMillis() + 10000; screen.getFrames() == 0;) {
			assertTrue("no frame drawn", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
		screen.lock.lock();
		return (T) view;
	}

	<T extends GameView> T open(String action) throws Exception {
		return open(new Intent(action));
	}

	void tap(float x, float y) {
		phone.tap(x, y);
	}

	boolean played(int sound) {
		return shadowOf(view.getSoundPool()).wasResourcePlayed(sound);
	}

	/** Opens character select, picks character i with the right arrow and plays past the stage card and start message. */
	PlayView play(int i) throws Exception {
		PlayView v = open(GAME);
		for (int n = 0; n < i; n++)
			tap(420, 200);
		tap(240, 200);
		v.onUpdateGame(1.0f);
		v.onUpdateGame(1.0f);
		assertFalse(v.isCharSelectMode || v.isStageReady || v.isStartMessage);
		return v;
	}

	int count(PlayView v, Class<?> type) {
		int n = 0;
		for (Bullet b : v.bullets)
			n += type.isInstance(b) ? 1 : 0;
		return n;
	}

	/** Ends the loop as the screen goes off; returns the action that the finished screen started. */
	String handOver() {
		screen.on = false;
		while (screen.lock.isHeldByCurrentThread())
			screen.lock.unlock();
		screen.turnOff();
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getAction();
	}

	@After
	public void closeScreen() {
		if (view != null && view.thread.isAlive())
			handOver();
	}
}
