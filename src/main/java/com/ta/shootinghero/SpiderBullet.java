/*
 * Bullet fired by the spider boss and UFOBoss, worth 2 attack points, sharing one bitmap across
 * all live instances through a static reference count.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SpiderBullet extends Bullet {
	static Bitmap enermyBulletBitmap;
	static int enermyBulletCount = 0;
	
	public int getAttackPoint() { return 2; }
	public boolean isSpiderBullet() { return true; }
	
	public SpiderBullet(PlayView gv, float x, float y, float _angle, float _speed) {
		super(gv, x, y, _angle, _speed);

		// A count of zero means the bitmap was recycled or never loaded, so it is fetched again.
		if (enermyBulletCount <= 0) {
			enermyBulletBitmap = getGameView().getBitmap(R.drawable.bullet_spider);
		}
		enermyBulletCount++;

		setRadius(enermyBulletBitmap.getWidth() / 2);

		setBulletBitmap(enermyBulletBitmap);
	}

	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
	}

	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}

	/**
	 * The last release recycles and clears the shared bitmap.
	 */
	public void release() {
		enermyBulletCount--;
		if (enermyBulletCount == 0) {
			enermyBulletBitmap.recycle();
			enermyBulletBitmap = null;
		}
	}
}
