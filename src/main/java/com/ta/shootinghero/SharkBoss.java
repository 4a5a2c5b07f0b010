/*
 * Shark boss with 2000 HP that plays its sound each time a 4000 ms Timer fills. Each addBullets
 * call fires four SharkBullets a quarter turn apart, starting from an angle that grows every
 * frame, so the cross of shots spins.
 */
package com.ta.shootinghero;

public class SharkBoss extends Boss {
	float rotateAngle;
	Timer soundPlay;
	
	public SharkBoss(PlayView gv, int time) {
		super(gv, time);
		setHP(2000);
		
		bossImage[0] = getGameView().getBitmap(R.drawable.shark1);
		bossImage[1] = getGameView().getBitmap(R.drawable.shark2);
		bossImage[2] = getGameView().getBitmap(R.drawable.shark3);
		bossImage[3] = getGameView().getBitmap(R.drawable.shark4);
		setMonsterBitmap(bossImage[0]);
		
		soundPlay = new Timer(4000);

		setBulletTimer(200);
	}

	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
		
		soundPlay.update(dt);
		if(soundPlay.checkTimer()) {
			getGameView().playSound(R.raw.the_3rd_enermy_special);
			soundPlay.reset();
		}
		
		// Grows by 2.1 per unit of dt, so a frame with dt 0.5 turns the cross by 1.05 more.
		rotateAngle += dt * 2.1;
	}

	protected void addBullets() {
		getGameView().getBulletBank().add(
				new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 0, 15));
		getGameView().getBulletBank().add(
				new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 3.141592f, 15));
		getGameView().getBulletBank().add(
				new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 1.570796f, 15));
		getGameView().getBulletBank().add(
				new SharkBullet(getGameView(), getX(), getY(), rotateAngle + -1.570796f, 15));
	}


}
