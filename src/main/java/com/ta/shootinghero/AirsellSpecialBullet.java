/*
 * Bomb column bullet that starts near the bottom edge at y 820 and flies straight up at the x its
 * caller gives. One static bitmap is shared across live instances, with a counter separate from
 * AirsellBullet's. The bullet reports itself as special, player-owned and airsell.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class AirsellSpecialBullet extends Bullet {
	
	static Bitmap airsellBulletBitmap;
	static int airsellBulletCount = 0;
	
	public AirsellSpecialBullet(PlayView gv, float x) {
		super(gv, x, 820, 3.141592f, 15);
		if (airsellBulletCount <= 0) {
			airsellBulletBitmap = getGameView().getBitmap(R.drawable.airsell_bullet5);
		}
		airsellBulletCount ++;
		setBulletBitmap(airsellBulletBitmap);
		setRadius(airsellBulletBitmap.getWidth() / 2);
	}
	
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public boolean isSpecialist() {
		return true;
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}
	
	@Override
	public boolean isAirsellBullet() {
		return true;
	}
	
	@Override
	public void release() {
		airsellBulletCount--;
		if (airsellBulletCount == 0) {
			airsellBulletBitmap.recycle();
			airsellBulletBitmap = null;
		}
	}

}
