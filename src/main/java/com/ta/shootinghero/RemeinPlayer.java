/*
 * Player ship that fires RemeinBullets and has a timed bomb mode. While bomb mode is on, each
 * volley is three level-5 bullets 25 units apart instead of one bullet at the player's level.
 * onUpdateGame turns the mode off once bombTimer fires, and addBomber restarts that timer so the
 * spread lasts one full period after the latest bomb.
 */
package com.ta.shootinghero;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RemeinPlayer extends Player {
	Timer bombTimer;

	public RemeinPlayer(PlayView gv) {
		super(gv);
		bitmap[0] = getGameView().getBitmap(R.drawable.rimain_1_1);
		bitmap[1] = getGameView().getBitmap(R.drawable.rimain_1_2);
		bitmap[2] = getGameView().getBitmap(R.drawable.rimain_1_3);
		bitmap[3] = getGameView().getBitmap(R.drawable.rimain_1_4);
		
		
		// Slots 4 to 7 hold the second set of frames; release recycles all eight slots, so every
		// one must be filled here.
		bitmap[4] = getGameView().getBitmap(R.drawable.rimain_2_1);
		bitmap[5] = getGameView().getBitmap(R.drawable.rimain_2_2);
		bitmap[6] = getGameView().getBitmap(R.drawable.rimain_2_3);
		bitmap[7] = getGameView().getBitmap(R.drawable.rimain_2_4);
		setPlayerImage(bitmap[0]);
		setBulletTimer(400);
		bombTimer = new Timer(5000);
		setRadius(10.0f);
	}
	@Override
	protected void addBullets() {
		if(isBombMode()){
			getGameView().getBulletBank().add(new RemeinBullet(getGameView(), 5, getX()-25, getY()));
			getGameView().getBulletBank().add(new RemeinBullet(getGameView(), 5, getX()   , getY()));
			getGameView().getBulletBank().add(new RemeinBullet(getGameView(), 5, getX()+25, getY()));
		}else{
			getGameView().getBulletBank().add(new RemeinBullet(getGameView(), getPlayerLevel(), getX(), getY()));
		}
	}
	@Override
	protected void addBomber() {
		bombTimer.reset();
	}

	@Override
	public void onUpdateGame(float dt) {
		bombTimer.update(dt);
		// Resetting after switching the mode off leaves the timer ready for the next addBomber
		// call.
		if(bombTimer.checkTimer()){
			setBombMode(false);
			bombTimer.reset();
		}
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}

	@Override
	public void release() {
		for(int i = 0;i<8;i++){
			bitmap[i].recycle();
			bitmap[i] = null;
		}
		bitmap = null;
	}
}
