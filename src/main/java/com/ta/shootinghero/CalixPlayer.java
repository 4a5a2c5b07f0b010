/*
 * Player ship that normally fires one upward CalixBullet per bullet tick. In bomb mode it fires a
 * full ring of CalixBullets on each tick for three ticks. It can draw a shield under the ship,
 * with the shield count set from player level when settingPlayerIsHero runs. Release recycles the
 * eight inherited frames and the shield bitmap.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CalixPlayer extends Player {
	
	int shieldCount = 0;
	Bitmap shield;
	int bombCount;
	
	public CalixPlayer(PlayView gv) {
		super(gv);
		bitmap[0] = getGameView().getBitmap(R.drawable.calix_1_1);
		bitmap[1] = getGameView().getBitmap(R.drawable.calix_1_2);
		bitmap[2] = getGameView().getBitmap(R.drawable.calix_1_3);
		bitmap[3] = getGameView().getBitmap(R.drawable.calix_1_4);
		
		bitmap[4] = getGameView().getBitmap(R.drawable.calix_2_1);
		bitmap[5] = getGameView().getBitmap(R.drawable.calix_2_2);
		bitmap[6] = getGameView().getBitmap(R.drawable.calix_2_3);
		bitmap[7] = getGameView().getBitmap(R.drawable.calix_2_4);
		
		shield = getGameView().getBitmap(R.drawable.calix_shield);
		setPlayerImage(bitmap[0]);
		
		setBulletTimer(400);
		
		setRadius(10);
	}
	
	@Override
	public boolean isCalix() {
		return true;
	}
	
	@Override
	protected void addBullets() {
		if (isBombMode()) {
			// Steps of 0.08 rad from 0 up to just under 2π give 79 bullets per ring.
			for (float i=0; i<6.283184f; i+=0.08f) {
				getGameView().getBulletBank().add(new CalixBullet(getGameView(), i, getX(), getY()));
			}
			bombCount ++;
			// Counts rings: the third ring ends bomb mode, and addBomber resets the count to 0 for
			// the next bomb.
			if (bombCount >= 3) {
				setBombMode(false);
			}
		} else {
			getGameView().getBulletBank().add(new CalixBullet(getGameView(), 3.141592f, getX(), getY()));
		}
	}
	
	@Override
	protected void addBomber() {
		bombCount = 0;
	}
	
	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
	}
	
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		if (shieldCount > 0) {
			// Drawn before super so the ship sprite lies on top of the shield.
			canvas.drawBitmap(shield, getX() - shield.getWidth()/2, getY() - shield.getHeight()/2, p);
		}
		super.onDrawGame(canvas, p, dt);
	}
	
	@Override
	public void release() {
		for (int i=0; i<8; i++) {
			bitmap[i].recycle();
			bitmap[i] = null;
		}
		bitmap = null;
		shield.recycle();
		shield = null;
	}
	
	@Override
	public void settingPlayerIsHero() {
		// Level 1 gives 0, so no shield is drawn.
		shieldCount = getPlayerLevel()-1;
	}
	
}
