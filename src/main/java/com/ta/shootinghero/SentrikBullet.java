/*
 * Player bullet with a fixed 30 attack point that flies at the angle it is given and shares one
 * static sprite across its live instances. The first construction loads the sprite, each release
 * lowers the count, and the last release recycles it.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SentrikBullet extends Bullet {
	static Bitmap sentrikBulletBitmap;
	static int sentrikBulletCount = 0;
	
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}

	public SentrikBullet(PlayView gv, int playerLevel, float x, float y,float angle) {
		super(gv, x, y, angle, 15.0f);
		if(sentrikBulletCount<=0)
			sentrikBulletBitmap = getGameView().getBitmap(R.drawable.sentrik_bullet1);
		sentrikBulletCount++;
		// The radius is half the sprite's width, so hits follow the image size.
		setRadius(sentrikBulletBitmap.getWidth()/2);
		setBulletBitmap(sentrikBulletBitmap);
	}
	
	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}

	@Override
	public void release() {
		sentrikBulletCount--;
		if(sentrikBulletCount==0){
			sentrikBulletBitmap.recycle();
			sentrikBulletBitmap = null;
		}
	}

}
