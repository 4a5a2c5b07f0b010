/*
 * Basic enemy that fires one MonsterBullet straight down every 1200 timer units and plays its
 * chick sound from isDead. Its bitmap is static and counted across live instances, and each
 * constructor also asks the view to load the sound.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class ChickEnermy extends Monster {
	
	static Bitmap chickBitmap;
	static int chickCount = 0;
	
	public ChickEnermy(PlayView gv, int pattern, int time) {
		super(gv, pattern, 20, time);
		setRadius(30);
		if (chickCount <= 0) {
			chickBitmap = getGameView().getBitmap(R.drawable.enemy_pipi);
		}
		chickCount ++;
		setSpeed(5);
		setMonsterBitmap(chickBitmap);
		
		getGameView().loadSound(R.raw.chick);
		
		setBulletTimer(1200);
	}

	@Override
	public void release() {
		chickCount --;
		if (chickCount == 0) {
			chickBitmap.recycle();
			chickBitmap = null;
		}
	}
	
	@Override
	protected void addBullets() {
		getGameView().getBulletBank().add(new MonsterBullet(getGameView(), getX(), getY(), 0.0f, 15));
	}

	@Override
	public void isDead() {
		getGameView().playSound(R.raw.chick);
	}

}
