/*
 * A monster with radius 30 and speed 5 that fires a MonsterBullet at angle 0 and speed 15 on a
 * 1200 bullet interval and plays the lizard sound from isDead. All instances share one image,
 * tracked by a live count.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class LizardEnermy extends Monster
{
	static Bitmap lizardBitmap;
	static int lizardCount = 0;
	
	public LizardEnermy(PlayView gv, int pattern, int time)
	{
		super(gv, pattern, 20.0f, time);
		
		setRadius(30.0f);
		if (lizardCount <= 0)
		{
			lizardBitmap = getGameView().getBitmap(R.drawable.enemy_lizard);
		}
		
		lizardCount++;
		setSpeed(5.0f);
		setMonsterBitmap(lizardBitmap);
		// Preloading here lets the death sound play from the cache.
		getGameView().loadSound(R.raw.lizard);
		
		setBulletTimer(1200);
	}
	
	@Override
	public void release()
	{
		lizardCount--;
		
		if (lizardCount == 0)
		{
			lizardBitmap.recycle();
			lizardBitmap = null;
		}		
	}

	@Override
	protected void addBullets()
	{
		getGameView().getBulletBank().add(new MonsterBullet(getGameView(), getX(), getY(), 0.0f, 15.0f));
	}

	@Override
	public void isDead()
	{
		getGameView().playSound(R.raw.lizard);
	}
}
