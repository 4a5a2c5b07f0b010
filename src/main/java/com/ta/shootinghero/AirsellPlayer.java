/*
 * Player ship whose normal shot is one AirsellBullet fired upward from the ship. Its bomb is three
 * AirsellSpecialBullet columns rising from the bottom of the screen. It fills the eight inherited
 * frame slots, shows the first frame and fires on a 400-unit bullet timer; release recycles all
 * eight frames.
 */
package com.ta.shootinghero;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AirsellPlayer extends Player {
	
	public AirsellPlayer(PlayView gv) {
		super(gv);

		// Slots 0 to 3 and 4 to 7 hold two sets of four frames, and release expects all eight to
		// be filled.
		bitmap[0] = getGameView().getBitmap(R.drawable.airsell_1_1);
		bitmap[1] = getGameView().getBitmap(R.drawable.airsell_1_2);
		bitmap[2] = getGameView().getBitmap(R.drawable.airsell_1_3);
		bitmap[3] = getGameView().getBitmap(R.drawable.airsell_1_4);
		
		bitmap[4] = getGameView().getBitmap(R.drawable.airsell_2_1);
		bitmap[5] = getGameView().getBitmap(R.drawable.airsell_2_2);
		bitmap[6] = getGameView().getBitmap(R.drawable.airsell_2_3);
		bitmap[7] = getGameView().getBitmap(R.drawable.airsell_2_4);
		
		setPlayerImage(bitmap[0]);
		
		setBulletTimer(400);

		setRadius(10);
	}
	
	@Override
	protected void addBullets() {
		getGameView().getBulletBank().add(new AirsellBullet(getGameView(), getPlayerLevel(), getX(), getY()));
	}
	
	@Override
	protected void addBomber() {
		// The columns start at x 120, 240 and 360.
		getGameView().getBulletBank().add(new AirsellSpecialBullet(getGameView(), 120));
		getGameView().getBulletBank().add(new AirsellSpecialBullet(getGameView(), 240));
		getGameView().getBulletBank().add(new AirsellSpecialBullet(getGameView(), 360));
		
		// Bomb mode is cleared at once, so each bomb spawns the three columns a single time.
		setBombMode(false);
	}
	
	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
	}
	
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}
	
	@Override
	public void release() {
		for (int i=0; i<8; i++) {
			bitmap[i].recycle();
			bitmap[i] = null;
		}
		bitmap = null;
	}
}
