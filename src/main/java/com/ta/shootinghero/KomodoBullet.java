/*
 * An enemy bullet worth 3 attack points and flagged through isKomodoBullet, with a radius of half
 * its image width. All instances share one image that the first one loads and the last release
 * recycles.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class KomodoBullet extends Bullet
{
	static Bitmap enermyBulletBitmap;
	static int enermyBulletCount= 0;
	
	@Override
	public int getAttackPoint()
	{
		return 3;
	}
	
	@Override
	public boolean isKomodoBullet()
	{
		return true;
	}

	public KomodoBullet(PlayView gv, float x, float y, float _angle, float _speed)
	{
		super(gv, x, y, _angle, _speed);
		
		if(enermyBulletCount <= 0)
			enermyBulletBitmap = getGameView().getBitmap(R.drawable.bullet_komodo);

		enermyBulletCount++;
		// The width is halved in integer math before becoming a float: a 25-pixel image gives
		// radius 12.
		setRadius(enermyBulletBitmap.getWidth() / 2);
		setBulletBitmap(enermyBulletBitmap);
	}

	@Override
	public void onUpdateGame(float dt)
	{
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		super.onDrawGame(canvas, p, dt);
	}

	@Override
	public void release()
	{
		enermyBulletCount--;

		if (enermyBulletCount == 0)
		{
			enermyBulletBitmap.recycle();
			enermyBulletBitmap = null;
		}
		
	}
}
