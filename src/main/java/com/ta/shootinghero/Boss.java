/*
 * Base for bosses: it enters from above at x 240, moves down until y reaches 240, cycles four
 * frames every 100 timer units and fires on the bullet timer. Subclasses fill the four frame slots
 * and override addBullets.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class Boss extends Monster {
	
	int animateIndex;
	Timer animateTimer;
	Bitmap[] bossImage;
	
	public Boss(PlayView gv, int time) {
		super(gv, 2, 20, time);
		setRadius(150);
		setX(240);
		setY(-100);
		setSpeed(20);
		animateTimer = new Timer(100);
		bossImage = new Bitmap[4];
	}

	@Override
	public void onUpdateGame(float dt) {
		if (getY() < 240) {
			// With speed 20 the step is 32 per unit of dt.
			setY(getY() + speed*dt*1.6f);
		}
		if (getHP() <= 0) {
			// A dead boss releases itself and leaves the monster bank, returning before any
			// animation or firing.
			release();
			getGameView().getMonsterBank().remove(this);
			return;
		}
		animateTimer.update(dt);
		if (animateTimer.checkTimer()) {
			animateIndex ++;
			if (animateIndex >= 4) {
				animateIndex = 0;
			}
			if (bossImage != null) {
				setMonsterBitmap(bossImage[animateIndex]);
			}
			animateTimer.reset();
		}
		bulletTimer.update(dt);
		if (bulletTimer.checkTimer()) {
			addBullets();
			bulletTimer.reset();
		}	
	}
	
	@Override
	protected void addBullets() {

	}

	@Override
	public void release() {
		for (int i=0; i<4; i++) {
			bossImage[i].recycle();
			bossImage[i] = null;
		}
		bossImage = null;
	}

}
