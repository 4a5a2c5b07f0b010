/*
 * A player bullet worth 30 attack points with radius 10, sharing one decoded image across all live
 * instances through a static count. At player level 6 it ignores the given angle and aims at the
 * point (400, 240).
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GloriaBullet extends Bullet
{
	static Bitmap gloriaBulletBitmap;
	static int gloriaBulletCount= 0;
	
	@Override
	public int getAttackPoint()
	{
		return 30;
	}

	@Override
	public boolean isPlayerBullet()
	{
		return true;
	}

	public GloriaBullet(PlayView gv, int playerLevel, float x, float y, float angle)
	{
		super(gv, x, y, 3.141592f, 25.0f);
		setRadius(10.0f);
		// Only the first live bullet decodes the image; later ones reuse it.
		if (gloriaBulletCount <= 0)
			gloriaBulletBitmap = getGameView().getBitmap(R.drawable.gloria_bullet1);
		
		gloriaBulletCount++;
		setBulletBitmap(gloriaBulletBitmap);
		
		if (playerLevel == 6)
			setAngle((float)Math.atan2(240 - getY(), 400 - getX()));
		else
			setAngle(angle);
	}
	
	public void onUpdateGame(float dt)
	{
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		super.onDrawGame(canvas, p, dt);
	}

	public void release()
	{
		// The last release recycles the shared image, so the next bullet decodes it again.
		gloriaBulletCount--;

		if (gloriaBulletCount == 0)
		{
			gloriaBulletBitmap.recycle();
			gloriaBulletBitmap = null;
		}		
	}
}
