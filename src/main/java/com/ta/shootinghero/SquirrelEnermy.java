/*
 * Ordinary squirrel monster with radius 30 and speed 5 that shares one static bitmap among live
 * instances, fires a MonsterBullet at angle 0 on each addBullets call and plays its sound from
 * isDead.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class SquirrelEnermy extends Monster {
	static Bitmap squirrelBitmap;
	static int squirrelCount = 0;

	public SquirrelEnermy(PlayView gv, int pattern, int time) {
		super(gv, pattern, 30, time);
		setRadius(30.0f);

		if (squirrelCount <= 0) {
			squirrelBitmap = getGameView().getBitmap(R.drawable.enemy_squirrel);
		}
		squirrelCount++;
		setSpeed(5);

		setMonsterBitmap(squirrelBitmap);

		getGameView().loadSound(R.raw.squirrel);

		setBulletTimer(1200);
	}

	/**
	 * When the last squirrel is released, the shared bitmap is recycled and cleared.
	 */
	public void release() {
		squirrelCount--;
		if (squirrelCount == 0) {
			squirrelBitmap.recycle();
			squirrelBitmap = null;
		}
	}

	protected void addBullets() {
		getGameView().getBulletBank().add(
				new MonsterBullet(getGameView(), getX(), getY(), 0, 15));
	}

	public void isDead() {
		// 소리 재생
		getGameView().playSound(R.raw.squirrel);
	}


}
