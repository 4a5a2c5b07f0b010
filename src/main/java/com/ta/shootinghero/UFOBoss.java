/*
 * Final boss with 2500 HP that switches among five firing patterns every 5000 ms, reusing the
 * bullet types and angles of the other bosses. onUpdateGame advances the pattern and a rotating
 * angle, and addBullets fires whichever pattern is current.
 */
package com.ta.shootinghero;

public class UFOBoss extends Boss {
	float rotateAngle;
	int skillIndex;
	Timer changeTimer;

	public UFOBoss(PlayView gv, int time) {
		super(gv, time);
		setHP(2500);

		bossImage[0] = getGameView().getBitmap(R.drawable.ufo1);
		bossImage[1] = getGameView().getBitmap(R.drawable.ufo2);
		bossImage[2] = getGameView().getBitmap(R.drawable.ufo3);
		bossImage[3] = getGameView().getBitmap(R.drawable.ufo4);
		setMonsterBitmap(bossImage[0]);


		changeTimer = new Timer(5000);

		setBulletTimer(200);
	}

	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);

		changeTimer.update(dt);
		if(changeTimer.checkTimer()) {
			// Wraps through 0 to 4, matching the five cases in addBullets.
			skillIndex++;
			if(skillIndex >= 5) {
				skillIndex = 0;
			}
			changeTimer.reset();
		}

		rotateAngle += 2.0f * dt;
	}

	protected void addBullets() {
		// Same aim as SpiderBoss: a player at (x, y+200) gives atan2(-200,0) = -π/2 and a passed
		// angle of 0.
		float playerAngle = (float)Math.atan2(this.getY() - getGameView().player.getY() , this.getX() - getGameView().player.getX());	
		
		switch(skillIndex) {
		// Two bullets half a turn apart, following the rotating angle.
		case 0:
			getGameView().getBulletBank().add(
					new OrientalisBullet(getGameView(), getX(), getY(), rotateAngle + 3.141592f, 15));
			getGameView().getBulletBank().add(
					new OrientalisBullet(getGameView(), getX(), getY(), rotateAngle, 15));
			break;
			
		case 1:
			getGameView().getBulletBank().add(
					new SpiderBullet(getGameView(), getX(), getY(), -(1.570796f + playerAngle), 15));
			break;
			
		// A fixed fan of three bullets 0.5 apart, ignoring both the player and the rotation.
		case 2:
			getGameView().getBulletBank().add(
					new ChickenBullet(getGameView(), getX(), getY(), -0.5f, 15));
			getGameView().getBulletBank().add(
					new ChickenBullet(getGameView(), getX(), getY(), 0f, 15));
			getGameView().getBulletBank().add(
					new ChickenBullet(getGameView(), getX(), getY(), 0.5f, 15));
			break;
			
		// Aimed like case 1, but at speed 20.
		case 3:
			getGameView().getBulletBank().add(
					new KomodoBullet(getGameView(), getX(), getY(), -(1.570796f + playerAngle), 20));
			break;
			
		// A spinning four-way cross, the same as SharkBoss.
		case 4:
			getGameView().getBulletBank().add(
					new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 0, 15));
			getGameView().getBulletBank().add(
					new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 3.141592f, 15));
			getGameView().getBulletBank().add(
					new SharkBullet(getGameView(), getX(), getY(), rotateAngle + 1.570796f, 15));
			getGameView().getBulletBank().add(
					new SharkBullet(getGameView(), getX(), getY(), rotateAngle + -1.570796f, 15));
			break;
		default:
			break;
		}
	}
}
