// Stand-in (stubs/): the phone's display, which Robolectric lacks; see the README.
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's display (a device that Robolectric lacks), in force for every
 * Robolectric run through robolectric.properties. Each SurfaceView's holder draws on one 480x800
 * Bitmap while the screen is on: turning it on fires surfaceCreated and surfaceChanged; turning it
 * off makes lockCanvas return null, as a phone's does once the surface is gone, and fires
 * surfaceDestroyed.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	final Screen screen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public static Screen of(SurfaceView view) {
		return ((ShadowScreen) Shadow.extract(view)).screen;
	}

	public static class Screen implements SurfaceHolder {
		final List<Callback> callbacks = new CopyOnWriteArrayList<>();
		/** Held from lockCanvas to unlockCanvasAndPost, as a phone holds its surface lock. */
		final ReentrantLock lock = new ReentrantLock();
		final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		volatile boolean on;
		volatile int frames;

		public void turnOn() {
			on = true;
			for (Callback c : callbacks)
				c.surfaceCreated(this);
			for (Callback c : callbacks)
				c.surfaceChanged(this, PixelFormat.RGBA_8888, 480, 800);
		}

		/** As a phone does, fires surfaceDestroyed without waiting for a frame being drawn. */
		public void turnOff() {
			on = false;
			for (Callback c : callbacks)
				c.surfaceDestroyed(this);
		}

		public int getFrames() {
			return frames;
		}

		/** Saves the last posted frame as a PNG. */
		public void save(File file) throws IOException {
			file.getParentFile().mkdirs();
			lock.lock();
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				lock.unlock();
			}
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			lock.lock();
			if (on)
				return new Canvas(bitmap);
			lock.unlock();
			return null;
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
			lock.unlock();
		}

		@Override
		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		@Override
		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, 480, 800);
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public Surface getSurface() {
			return null;
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int format) {
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}
	}
}
