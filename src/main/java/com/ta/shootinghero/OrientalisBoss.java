/*
 * Boss with 1500 HP that plays its sound each time soundPlay fires and launches a pair of bullets
 * each time the bullet timer fires.
 */
package com.ta.shootinghero;

public class OrientalisBoss extends Boss {

	float rotateAngle;
	Timer soundPlay;
	
	public OrientalisBoss(PlayView gv, int time) {
		super(gv, time);
		setHP(1500);
		bossImage[0] = getGameView().getBitmap(R.drawable.squirrel1);
		bossImage[1] = getGameView().getBitmap(R.drawable.squirrel2);
		bossImage[2] = getGameView().getBitmap(R.drawable.squirrel3);
		bossImage[3] = getGameView().getBitmap(R.drawable.squirrel4);
		setMonsterBitmap(bossImage[0]);
		soundPlay = new Timer(4000);
		setBulletTimer(50);
		
	}

	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
		soundPlay.update(dt);
		if (soundPlay.checkTimer()) {
			getGameView().playSound(R.raw.squirrel_boss);
			soundPlay.reset();
		}
		// rotateAngle grows by 2 per unit of dt, so successive bullet pairs sweep around the boss
		// instead of repeating one line.
		rotateAngle += 2.0f * dt;
	}
	
	@Override
	protected void addBullets() {
		// Adding π sends the first bullet opposite to the second, and both travel at speed 15.
		getGameView().getBulletBank().add(new OrientalisBullet(getGameView(), getX(), getY(), rotateAngle + 3.141592f, 15));
		getGameView().getBulletBank().add(new OrientalisBullet(getGameView(), getX(), getY(), rotateAngle, 15));
	}
	
}
