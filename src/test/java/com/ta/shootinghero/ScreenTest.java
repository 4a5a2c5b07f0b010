package com.ta.shootinghero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Opens the activity that the manifest resolves for an intent, turns its screen on and, once the
 * loop has drawn a frame, holds the screen so that the test drives the view's hooks itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	static final String GAME = "com.ta.shootinghero.GAMESTATE";
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	Activity activity;
	ShadowScreen.Screen screen;
	GameView view;

	@SuppressWarnings("unchecked")
	<T extends GameView> T open(Intent intent) throws Exception {
		sensors.addSensor(accelerometer);
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		screen = ShadowScreen.of(view);
		screen.turnOn();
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
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	void tilt(float x, float y) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, y, 9.8f }).build());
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

	long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/** Ends the loop as the screen goes off; returns the action that the finished screen started. */
	String handOver() throws InterruptedException {
		screen.turnOff();
		while (screen.lock.isHeldByCurrentThread())
			screen.lock.unlock();
		view.thread.join();
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getAction();
	}

	@After
	public void closeScreen() throws InterruptedException {
		if (view != null && view.thread.isAlive())
			handOver();
	}
}
