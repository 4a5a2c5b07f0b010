/*
 * A pickup with radius 25 that falls 100 units per second (dt 0.02 moves it 2) and, once it
 * reaches y 800, releases itself and leaves the item bank.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Item extends GameObject
{
	Bitmap bitmap;
	
	protected void setBitmap(Bitmap _bitmap)
	{
		bitmap = _bitmap;
	}

	/**
	 * Plain items return -1; subclasses return their own code, such as 2 for LevelUpItem.
	 */
	public int getMyType() {
		return -1;
	}

	public Item(PlayView gv, float x, float y)
	{
		super(gv);
		setX(x);
		setY(y);
		setRadius(25.0f);
	}
	
	public void onUpdateGame(float dt)
	{
		setY(getY() + 100 * dt);
		if (getY() >= 800)
		{
			release();
			getGameView().getItemBank().remove(this);
		}
	}
	
	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		if (bitmap != null)
			canvas.drawBitmap(bitmap, getX() - (bitmap.getWidth()/2), getY() - (bitmap.getHeight()/2), p);
	}
	
	public void release() {}
}
