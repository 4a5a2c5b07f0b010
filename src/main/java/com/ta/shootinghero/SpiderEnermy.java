/*
 * Ordinary spider monster that shares one static bitmap among live instances, fires a
 * MonsterBullet at angle 0 when addBullets is called and plays its sound from isDead.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class SpiderEnermy extends Monster {
	static Bitmap spiderBitmap;
	static int spiderCount = 0;

	public SpiderEnermy(PlayView gv, int pattern, int time) {
		super(gv, pattern, 20, time);
		setRadius(30.0f);

		// Only the first live spider loads the bitmap; release undoes the count.
		if (spiderCount <= 0) {
			spiderBitmap = getGameView().getBitmap(R.drawable.enemy_spider);
		}
		spiderCount++;
		setSpeed(5);

		setMonsterBitmap(spiderBitmap);

		getGameView().loadSound(R.raw.spider);

		setBulletTimer(1200);
	}

	public void release() {
		spiderCount--;
		if (spiderCount == 0) {
			spiderBitmap.recycle();
			spiderBitmap = null;
		}
	}

	protected void addBullets() {
		getGameView().getBulletBank().add(
				new MonsterBullet(getGameView(), getX(), getY(), 0, 15));
	}

	public void isDead() {
		// 소리 재생
		getGameView().playSound(R.raw.spider);
	}


}
