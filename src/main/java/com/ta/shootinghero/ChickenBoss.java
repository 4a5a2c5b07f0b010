/*
 * Boss with 1000 HP and four frames that plays its sound every 4000 timer units. Every 100 units
 * it fires three ChickenBullets fanned at -0.5, 0 and 0.5 rad below it. Movement, death and frame
 * cycling come from Boss.onUpdateGame, which runs before the sound timer.
 */
package com.ta.shootinghero;

public class ChickenBoss extends Boss {

	Timer soundPlay;
	
	public ChickenBoss(PlayView gv, int time) {
		super(gv, time);
		setHP(1000);
		bossImage[0] = getGameView().getBitmap(R.drawable.cock1);
		bossImage[1] = getGameView().getBitmap(R.drawable.cock2);
		bossImage[2] = getGameView().getBitmap(R.drawable.cock3);
		bossImage[3] = getGameView().getBitmap(R.drawable.cock4);
		setMonsterBitmap(bossImage[0]);
		soundPlay = new Timer(4000);
		setBulletTimer(100);
	}
	
	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
		soundPlay.update(dt);
		if (soundPlay.checkTimer()) {
			getGameView().playSound(R.raw.chicken);
			soundPlay.reset();
		}
	}
	
	@Override
	protected void addBullets() {
		getGameView().getBulletBank().add(new ChickenBullet(getGameView(), getX(), getY(), -0.5f, 15));
		getGameView().getBulletBank().add(new ChickenBullet(getGameView(), getX(), getY(), 0.0f, 15));
		getGameView().getBulletBank().add(new ChickenBullet(getGameView(), getX(), getY(), 0.5f, 15));
	}
}
