/*
 * Shows the logo centered in the 480 by 800 buffer until a 2000 timer expires, then ends this view
 * and queues the menu action.
 */
package com.ta.shootinghero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class LogoView extends GameView
{
	Timer timer;
	Bitmap taLogo;
	
	public LogoView(Context context)
	{
		super(context);
	}
	
	public void onInitial()
	{
		timer = new Timer(2000);
		taLogo = getBitmap(R.drawable.logo);
	}

	public void onUpdateGame(float dt)
	{
		timer.update(dt);
		if (timer.checkTimer())
		{
			exitView();
			// exitView ran first, so enterView only stores the action, and run starts it after
			// finishing this activity.
			enterView("com.ta.shootinghero.MENUSTATE");
			timer.reset();
		}
	}

	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		canvas.drawBitmap(taLogo, 240 - taLogo.getWidth()/2, 400 - taLogo.getHeight()/2, p);
	}

	@Override
	public void onDestroy()
	{
		// Called after the loop stops, so no frame draws the recycled image.
		taLogo.recycle();
		taLogo = null;
	}

}
