/*
 * A SurfaceView base that runs a game loop on its own thread once the surface exists, calling
 * subclass hooks: onInitial once, then onUpdateGame and onDrawGame each frame with elapsed
 * seconds, then onDestroy. Touch events become per-pointer down, move and up calls, and
 * accelerometer readings are stored for polling. It also caches sound samples by resource id and
 * gates sound and vibration on the StaticValues flags. When the loop ends it finishes the hosting
 * Activity and starts any queued next activity.
 */
package com.ta.shootinghero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Enumeration;
import java.util.Hashtable;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, SensorEventListener
{
	/**
	 * One thread per view, started by surfaceCreated; a Thread can be started only once.
	 */
	Thread thread = new Thread(this);
	/**
	 * Set true by run and false by exitView or surfaceDestroyed; volatile so the loop thread sees
	 * changes made from other threads.
	 */
	volatile boolean isLiving;
	/**
	 * Intent action to launch after the loop ends, stored by enterView when the loop is no longer
	 * live.
	 */
	String nextActivity = null;
	SensorManager sensorManager;
	Vibrator vib;
	SoundPool soundPool;
	/**
	 * Maps a raw resource id to the sample id returned by SoundPool.load, so each resource is
	 * loaded once.
	 */
	Hashtable<Integer, Integer> sounds;
	/**
	 * Frames counted since the last forced garbage collection.
	 */
	int gcTime;
	float xRatio;
	float yRatio;
	
	float accX;
	float accY;
	float accZ;

	public float getAccelX()
	{
		return accX;
	}
	
	public float getAccelY()
	{
		return accY;
	}
	
	public float getAccelZ()
	{
		return accZ;
	}
	
	public SoundPool getSoundPool()
	{
		return soundPool;
	}
	
	/**
	 * Decodes a fresh Bitmap on every call; callers keep it and recycle it themselves, as the
	 * shared bullet and item images do.
	 */
	public Bitmap getBitmap(int id)
	{
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inPurgeable = true;
		
		return BitmapFactory.decodeResource(getContext().getResources(), id, option);
	}

	public void loadSound(int id)
	{
		// Preloading puts the sample id in the cache, so a later playSound does not have to load
		// it.
		if (sounds.containsKey(id) == false)
		{
			int res = soundPool.load(getContext(), id, 1);
			sounds.put(id, res);
		}
	}
	
	/**
	 * Loads on first use when missing, then plays at full volume on both channels, priority 1, no
	 * loop, normal rate; does nothing when sound is off.
	 */
	public void playSound(int id)
	{
		if (StaticValues.soundOn)
		{
			if (sounds.containsKey(id) == false)
			{
				int res = soundPool.load(getContext(), id, 1);
				sounds.put(id, res);
			}
			
			soundPool.play(sounds.get(id), 1, 1, 1, 0, 1);
		}
	}
	
	/**
	 * While the loop runs, the activity starts at once; otherwise the action is kept and run
	 * starts it after finishing this activity, which is why LogoView calls exitView before
	 * enterView.
	 */
	public void enterView(String activity)
	{
		if (isLiving == true)
		{
			Intent i = new Intent(activity);
			getContext().startActivity(i);
		}
		else
			nextActivity = activity;
	}
	
	public void exitView()
	{
		isLiving = false;
	}
	
	public void vibrate(int millisec)
	{
		if (StaticValues.vibOn)
			vib.vibrate(millisec);
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Clears any action queued earlier before the loop starts.
		nextActivity = null;
		thread.start();

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Ends the loop and waits for its last frame, then unloads every cached sample. After this,
		// sounds is null, so loadSound and playSound must not be called.
		isLiving = false;
		try
		{
			thread.join();
		}
		catch(InterruptedException e)
		{
		}
		Enumeration<Integer> e = sounds.elements();
		while(e.hasMoreElements())
			soundPool.unload(e.nextElement());
			
		sounds.clear();
		sounds = null;
	}

	public GameView(Context context)
	{
		super(context);
		getHolder().addCallback(this);
		// Drawing uses a fixed 480 by 800 buffer, matching the rectangle run locks each frame.
		getHolder().setFixedSize(480, 800);
		sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
		vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		// Up to eight sounds can play at once on the music stream.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

		sounds= new Hashtable<Integer, Integer>();
		xRatio = (float) 480/getWidth();
		yRatio = (float) 800 / getHeight();
		
		this.setFocusable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		// 이동이 아닐 경우
		if ((action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_MOVE)
		{
			TouchEventChecker tec = new TouchEventChecker();
			// 누르거나 뗐을 경우
			switch(action & MotionEvent.ACTION_MASK)
			{
				// A first finger going down or the last one lifting is always reported with
				// pointer id 0.
				case MotionEvent.ACTION_DOWN:
					tec.state = 0;
					tec.id = 0;
					tec.x = event.getX();
					tec.y = event.getY();
					onTouchDown(tec.id, tec.x, tec.y);
					break;
				case MotionEvent.ACTION_UP:
					tec.state = 1;
					tec.id = 0;
					tec.x = event.getX();
					tec.y = event.getY();
					onTouchUp(tec.id, tec.x, tec.y);
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
				{
					tec.state = 0;
					// The pointer index sits in the action's upper bits; masking and shifting
					// extract it, and getPointerId turns it into the stable id used by later
					// moves.
					int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					tec.id = event.getPointerId(index);
					tec.x = event.getX(index);
					tec.y = event.getY(index);
					onTouchDown(tec.id, tec.x, tec.y);
					break;
				}
				case MotionEvent.ACTION_POINTER_UP:
				{
					tec.state = 1;
					int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					tec.id = event.getPointerId(index);
					tec.x = event.getX(index);
					tec.y = event.getY(index);
					onTouchUp(tec.id, tec.x, tec.y);
					break;
				}
			}
		}
		// 이동일 경우
		else
		{
			// A move event carries every active pointer, so each one gets its own onTouchMove
			// call.
			for (int i = 0; i < event.getPointerCount(); i++)
			{
				TouchEventChecker tec = new TouchEventChecker();
				tec.state = 2;
				
				tec.id = event.getPointerId(i);
				tec.x = event.getX(i);
				tec.y = event.getY(i);
				onTouchMove(tec.id, tec.x, tec.y);
			}
		}
	
		// Returning true keeps the following move and up events coming to this view.
		return true;
	}

	public void onInitial()
	{
		// Do nothing
	}

	public void onDestroy()
	{
		// Do nothing
	}

	public void onUpdateGame(float dt)
	{
		// Do nothing
	}

	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		// Do nothing
	}

	public void onTouchDown(int idx, float x, float y)
	{
		// Do nothing
	}

	public void onTouchMove(int idx, float x, float y)
	{
		// Do nothing
	}

	public void onTouchUp(int idx, float x, float y)
	{
		// Do nothing
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		switch (event.sensor.getType())
		{
			case Sensor.TYPE_ACCELEROMETER:
				{
					// Accelerations along the device x, y and z axes, read later through the
					// getAccel methods.
					accX = event.values[0];
					accY = event.values[1];
					accZ = event.values[2];
				}
			break;
		}
	}

	@Override
	public void run()
	{
		Rect screenRect = new Rect(0, 0, 480, 800);
		// Read before onInitial, so the first frame's dt also covers the time onInitial took.
		long lastTickCount = System.currentTimeMillis();

		// onInitial runs on the loop thread before the first frame, so subclasses load their
		// resources there.
		onInitial();

		isLiving = true;
		while(isLiving == true)
		{
			Canvas canvas = getHolder().lockCanvas(screenRect);
			Paint paint = new Paint();
			paint.setAntiAlias(true);

			// lockCanvas gives null when no surface is available; that case leaves the loop
			// through the else branch.
			if(canvas != null)
			{
				long nowTickCount = System.currentTimeMillis();
				long elapsed = nowTickCount - lastTickCount;
			
				// Milliseconds become seconds: a 17 ms gap passes dt 0.017 to both hooks.
				onUpdateGame(elapsed / 1000.0f);
				onDrawGame(canvas, paint, elapsed / 1000.0f);
				getHolder().unlockCanvasAndPost(canvas);
				// Keeps the time read before this frame's update, so the next dt spans from one
				// frame start to the next.
				lastTickCount = nowTickCount;
	
				// GC
				if (gcTime >= 30)
				{
					System.gc();
					gcTime=0;
				}
	
				try
				{
					// A 1 ms pause each frame, counted toward the 30-frame collection interval.
					Thread.sleep(1);
					gcTime++;
				}
				catch(InterruptedException e)
				{
					System.gc();
				}
			}
			else
				break;
		}

		// After the loop: run the cleanup hook, finish the host Activity (the context must be an
		// Activity), then launch any queued action.
		onDestroy();
		System.gc();

		((Activity) this.getContext()).finish();
		
		if (nextActivity != null)
		{
			Intent i = new Intent(nextActivity);
			getContext().startActivity(i);
		}
		
		
	}
}
