/*
 * Spider boss with 2500 HP that plays its sound each time a 4000 ms Timer fills. On each
 * addBullets call it fires one SpiderBullet whose angle is derived from the player's position.
 */
package com.ta.shootinghero;

public class SpiderBoss extends Boss {
	float rotateAngle;
	Timer soundPlay;
	
	public SpiderBoss(PlayView gv, int time) {
		super(gv, time);
		setHP(2500);
		
		bossImage[0] = getGameView().getBitmap(R.drawable.spider1);
		bossImage[1] = getGameView().getBitmap(R.drawable.spider2);
		bossImage[2] = getGameView().getBitmap(R.drawable.spider3);
		bossImage[3] = getGameView().getBitmap(R.drawable.spider4);
		setMonsterBitmap(bossImage[0]);
		
		soundPlay = new Timer(4000);

		setBulletTimer(200);
	}

	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
		
		soundPlay.update(dt);
		if(soundPlay.checkTimer()) {
			getGameView().playSound(R.raw.spider_boss);
			soundPlay.reset();
		}
		
		rotateAngle += 2.0f * dt;
	}

	protected void addBullets() {
		// With the boss at (100,100) and the player at (100,300), atan2(-200,0) is -π/2, so the
		// bullet gets -(π/2 - π/2) = 0.
		float playerAngle = (float)Math.atan2(this.getY() - getGameView().player.getY() , this.getX() - getGameView().player.getX());
		
		getGameView().getBulletBank().add(
				new SpiderBullet(getGameView(), getX(), getY(), -(1.570796f + playerAngle), 15));
	}


}
