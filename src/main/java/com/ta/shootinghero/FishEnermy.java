/*
 * Basic enemy that fires one MonsterBullet straight down every 1200 timer units and plays its
 * attack sound from isDead. Its bitmap is static and counted across live instances, and each
 * constructor asks the view to load that sound.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class FishEnermy extends Monster {
	static Bitmap fishBitmap;
	static int fishCount = 0;
	
	public FishEnermy(PlayView gv, int pattern, int time) {
		super(gv, pattern, 20, time);
		setRadius(30);
		if (fishCount <= 0) {
			fishBitmap = getGameView().getBitmap(R.drawable.enemy_fish);
		}
		fishCount ++;
		setSpeed(5);
		setMonsterBitmap(fishBitmap);
		
		getGameView().loadSound(R.raw.the_3rd_enermy_attack);
		
		setBulletTimer(1200);
	}
	@Override
	public void release() {
		fishCount --;
		if (fishCount == 0) {
			fishBitmap.recycle();
			fishBitmap = null;
		}
	}
	
	@Override
	protected void addBullets() {
		getGameView().getBulletBank().add(new MonsterBullet(getGameView(), getX(), getY(), 0.0f, 15));
	}

	@Override
	public void isDead() {
		getGameView().playSound(R.raw.the_3rd_enermy_attack);
	}

}
