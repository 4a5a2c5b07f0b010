/*
 * A boss with 3000 HP and four frames that plays the lizard boss sound each time its 4000 timer
 * expires and fires one KomodoBullet at speed 20 aimed from the player's position.
 */
package com.ta.shootinghero;

public class KomodoBoss extends Boss
{
	Timer soundPlay;
	
	public KomodoBoss(PlayView gv, int time)
	{
		super(gv,time);
		
		setHP(3000);
		
		bossImage[0] = getGameView().getBitmap(R.drawable.komodo1);
		bossImage[1] = getGameView().getBitmap(R.drawable.komodo2);
		bossImage[2] = getGameView().getBitmap(R.drawable.komodo3);
		bossImage[3] = getGameView().getBitmap(R.drawable.komodo4);
		
		setMonsterBitmap(bossImage[0]);
		
		soundPlay = new Timer(4000);
		
		setBulletTimer(100);

	}
	
	public void onUpdateGame(float dt)
	{
		super.onUpdateGame(dt);
		
		soundPlay.update(dt);
		if (soundPlay.checkTimer())
		{
			getGameView().playSound(R.raw.lizard_boss);
			soundPlay.reset();
		}
	}

	@Override
	protected void addBullets()
	{
		// Boss at (240,100) and player at (240,700) give atan2(-600, 0) = -1.570796, so the angle
		// is -(1.570796 - 1.570796) = 0, the same angle LizardEnermy uses.
		float playerAngle = (float) Math.atan2(getY()-getGameView().player.getY(), getX()-getGameView().player.getX());

		getGameView().getBulletBank().add(new KomodoBullet(getGameView(), getX(), getY(), -(1.570796f + playerAngle), 20.0f));
		
	}
}
