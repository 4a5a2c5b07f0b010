/*
 * Player ship whose volley grows with player level and whose bomb launches five drones. addBullets
 * runs two switches: the first picks one to three SentrikBullets by level, and the second adds
 * guided bullets at levels 4 and 5, so level 5 fires five shots in all. A level outside 1 to 5
 * fires nothing.
 */
package com.ta.shootinghero;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SentrikPlayer extends Player {
	public SentrikPlayer(PlayView gv) {
		super(gv);
		bitmap[0] = getGameView().getBitmap(R.drawable.sentrik_1_1);
		bitmap[1] = getGameView().getBitmap(R.drawable.sentrik_1_2);
		bitmap[2] = getGameView().getBitmap(R.drawable.sentrik_1_3);
		bitmap[3] = getGameView().getBitmap(R.drawable.sentrik_1_4);
		bitmap[4] = getGameView().getBitmap(R.drawable.sentrik_2_1);
		bitmap[5] = getGameView().getBitmap(R.drawable.sentrik_2_2);
		bitmap[6] = getGameView().getBitmap(R.drawable.sentrik_2_3);
		bitmap[7] = getGameView().getBitmap(R.drawable.sentrik_2_4);
		setPlayerImage(bitmap[0]);
		setBulletTimer(400);
		setRadius(10.0f);
	}

	@Override
	protected void addBullets() {
		switch(getPlayerLevel()){
		case 1:
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX() ,getY(),3.141592f));
			break;
		case 2:
			// Level 2 fires a pair 10 units either side of centre, each tilted 0.25 radians away
			// from the straight 3.141592 heading.
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX()-10 ,getY(),3.141592f+0.25f));
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX()+10 ,getY(),3.141592f-0.25f));
			break;
		case 3:case 4:case 5:
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX() ,getY(),3.141592f));
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX()-15 ,getY(),3.141592f+0.25f));
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), getPlayerLevel(),getX()+15 ,getY(),3.141592f-0.25f));
			break;
		}
		// Levels 4 and 5 have already taken the three-shot case above; here they add one guided
		// bullet, or two seeded at ±0.5 radians, and the seed matters only when there are no
		// monsters.
		switch(getPlayerLevel()){
		case 4:
			getGameView().getBulletBank().add(new SentrikGuidedBullet(getGameView(),3.141592f ,getX(),getY()));
			break;
		case 5:
			getGameView().getBulletBank().add(new SentrikGuidedBullet(getGameView(),3.141592f-0.5f ,getX(),getY()));
			getGameView().getBulletBank().add(new SentrikGuidedBullet(getGameView(),3.141592f+0.5f ,getX(),getY()));
			break;
		}
	}

	@Override
	protected void addBomber() {
		// The drones start 100 units apart, from x 40 to x 440.
		getGameView().getBulletBank().add(new SentrikDrone(getGameView(),40.0f));
		getGameView().getBulletBank().add(new SentrikDrone(getGameView(),140.0f));
		getGameView().getBulletBank().add(new SentrikDrone(getGameView(),240.0f));
		getGameView().getBulletBank().add(new SentrikDrone(getGameView(),340.0f));
		getGameView().getBulletBank().add(new SentrikDrone(getGameView(),440.0f));
		// Bomb mode is cleared at once, so each bomb is a single launch rather than a timed mode.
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
		for(int i = 0;i<8;i++){
			bitmap[i].recycle();
			bitmap[i] = null;
		}
		bitmap = null;
	}
}
