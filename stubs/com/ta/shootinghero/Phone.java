// Stand-in (stubs/): the phone and its activity manager, which Robolectric lacks; see the README.
package com.ta.shootinghero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Stand-in for the phone that runs the app here (Robolectric has no activity manager of its own):
 * a 480x800 portrait mdpi screen with an accelerometer. It launches the manifest's launcher
 * activity with its screen on, plays the steps of -Dscript ("wait MS; tap X Y; back; tilt X Y;
 * shot NAME"), and, as Android's activity manager would, launches the activity that a finished
 * screen asked for. One line per step: the activity on screen, the sounds played and the
 * vibrations made since the line before. Run: mvn -B test -Dtest=Phone -Dscript="...".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Phone {
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	final Map<String, Integer> played = new TreeMap<>();
	ActivityController<? extends Activity> controller;
	GameView view;

	{
		sensors.addSensor(accelerometer);
	}

	@Test
	public void play() throws Exception {
		launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
		for (String step : System.getProperty("script", "").split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
			case "wait":
				for (long end = System.currentTimeMillis() + Long.parseLong(w[1]); System.currentTimeMillis() < end;) {
					Thread.sleep(10);
					handOver();
				}
				break;
			case "tap":
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				controller.get().onBackPressed();
				break;
			case "tilt":
				tilt(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "shot":
				ShadowScreen.of(view).save(new File("target/screens", w[1] + ".png"));
				break;
			case "":
				continue;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			handOver();
			print(step.trim());
		}
		if (view != null)
			close();
	}

	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	void tilt(float x, float y) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, y, 9.8f }).build());
	}

	/** Once the loop of the screen has ended, launches the activity that it started, if any. */
	void handOver() throws Exception {
		if (view != null && !view.thread.isAlive()) {
			Intent next = shadowOf(app).getNextStartedActivity();
			close();
			if (next != null)
				launch(next);
		}
	}

	void launch(Intent intent) throws Exception {
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		controller = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
		view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		ShadowScreen.of(view).turnOn();
	}

	void close() throws Exception {
		collectSounds();
		ShadowScreen.of(view).turnOff();
		controller.pause().stop().destroy();
		controller = null;
		view = null;
	}

	void collectSounds() throws Exception {
		ShadowScreen.Screen screen = ShadowScreen.of(view);
		screen.lock.lock();
		try {
			for (Field f : R.raw.class.getFields()) {
				int n = shadowOf(view.getSoundPool()).getResourcePlaybacks(f.getInt(null)).size();
				if (n > 0)
					played.merge(f.getName(), n, Integer::sum);
			}
			shadowOf(view.getSoundPool()).clearPlayed();
		} finally {
			screen.lock.unlock();
		}
	}

	/** Milliseconds of the last vibration, as Robolectric records it. */
	long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	void print(String step) throws Exception {
		if (view != null)
			collectSounds();
		long vibrated = vibrated();
		System.out.printf("%-16s %-17s sounds %s vibrated %s%n", step,
				controller == null ? "(none)" : controller.get().getClass().getSimpleName(), played,
				vibrated > 0 ? vibrated + " ms" : "no");
		played.clear();
		ShadowVibrator.reset();
	}
}
