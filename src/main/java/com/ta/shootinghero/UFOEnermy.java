/*
 * Ordinary UFO monster that shares one static bitmap among live instances, fires a MonsterBullet
 * at angle 0 on each addBullets call and plays the drone sound from isDead.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class UFOEnermy extends Monster {
	static Bitmap ufoBitmap;
	static int ufoCount = 0;

	public UFOEnermy(PlayView gv, int pattern, int time) {
		super(gv, pattern, 20, time);
		setRadius(30.0f);

		// Only the first live UFO loads the bitmap.
		if (ufoCount <= 0) {
			ufoBitmap = getGameView().getBitmap(R.drawable.enemy_ufo);
		}
		ufoCount++;
		setSpeed(5);

		setMonsterBitmap(ufoBitmap);


		setBulletTimer(1200);
	}

	public void release() {
		ufoCount--;
		if (ufoCount == 0) {
			ufoBitmap.recycle();
			ufoBitmap = null;
		}
	}

	protected void addBullets() {
		getGameView().getBulletBank().add(
				new MonsterBullet(getGameView(), getX(), getY(), 0, 15));
	}

	public void isDead() {
		// 소리 재생
		getGameView().playSound(R.raw.drone);
	}


}
