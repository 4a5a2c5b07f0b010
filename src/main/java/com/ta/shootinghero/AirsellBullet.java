/*
 * Player bullet that flies straight up from the shooter and draws one of five sprites chosen by
 * player level. The five bitmaps are static and shared by every live instance. The first
 * constructor loads them and the last release recycles them, so each instance must be released
 * exactly once.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class AirsellBullet extends Bullet {

	static Bitmap[] airsellBulletBitmap;
	/**
	 * Count of live instances; at 0 the shared bitmaps are not loaded.
	 */
	static int airsellBulletCount = 0;
	
	public AirsellBullet(PlayView gv, int playerLevel, float x, float y) {
		super(gv, x, y, 3.141592f, 15);
		if (airsellBulletCount <= 0) {
			airsellBulletBitmap = new Bitmap[5];
			airsellBulletBitmap[0] = getGameView().getBitmap(R.drawable.airsell_bullet1);
			airsellBulletBitmap[1] = getGameView().getBitmap(R.drawable.airsell_bullet2);
			airsellBulletBitmap[2] = getGameView().getBitmap(R.drawable.airsell_bullet3);
			airsellBulletBitmap[3] = getGameView().getBitmap(R.drawable.airsell_bullet4);
			airsellBulletBitmap[4] = getGameView().getBitmap(R.drawable.airsell_bullet5);
		}
		airsellBulletCount ++;
		// playerLevel must be 1 to 5, so level 3 uses index 2, and the radius is half that
		// sprite's width.
		setBulletBitmap(airsellBulletBitmap[playerLevel-1]);
		setRadius(airsellBulletBitmap[playerLevel-1].getWidth() / 2);
	}
	
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}
	
	@Override
	public void release() {
		airsellBulletCount --;
		if (airsellBulletCount == 0) {
			for (int i=0; i<5; i++) {
				airsellBulletBitmap[i].recycle();
				airsellBulletBitmap[i] = null;
			}
			airsellBulletBitmap = null;
		}
	}

}
