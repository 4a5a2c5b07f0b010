/*
 * Player bullet with radius 10 and attack 30 that travels at any angle it is given. One static
 * bitmap serves every live instance, loaded by the first and recycled when the last is released.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class CalixBullet extends Bullet {
	
	static Bitmap calixBulletBitmap;
	static int calixBulletCount = 0;
	
	public CalixBullet(PlayView gv, float angle, float x, float y) {
		super(gv, x, y, angle, 15);
		setRadius(10);
		if (calixBulletCount <= 0) {
			calixBulletBitmap = getGameView().getBitmap(R.drawable.calix_bullet1);
		}
		calixBulletCount ++;
		setBulletBitmap(calixBulletBitmap);
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}
	
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public void release() {
		calixBulletCount --;
		if (calixBulletCount == 0) {
			calixBulletBitmap.recycle();
			calixBulletBitmap = null;
		}
	}

}
