/*
 * Enemy bullet with attack 2 that moves like a normal bullet. Every 1500 timer units of flight it
 * splits off two MonsterBullets at -0.5 and 0.5 rad from its current position. Its bitmap is
 * static and shared by live instances, loaded by the first and recycled on the last release.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ChickenBullet extends Bullet {
	
	static Bitmap enermyBulletBitmap;
	static int enermyBulletCount = 0;
	Timer timer;
	
	public ChickenBullet(PlayView gv, float x, float y, float _angle, float _speed) {
		super(gv, x, y, _angle, _speed);
		setRadius(10);
		if (enermyBulletCount <= 0) {
			enermyBulletBitmap = getGameView().getBitmap(R.drawable.bullet_cock);
		}
		enermyBulletCount ++;
		setBulletBitmap(enermyBulletBitmap);
		timer = new Timer(1500);
	}
	
	@Override
	public int getAttackPoint() {
		return 2;
	}
	
	@Override
	public void onUpdateGame(float dt) {
		super.onUpdateGame(dt);
		timer.update(dt);
		if(timer.checkTimer()) {
			// The new bullets go into the same bank, so this bullet keeps spawning pairs for as
			// long as it stays in the bank.
			getGameView().getBulletBank().add(new MonsterBullet(getGameView(), this.getX(), this.getY(), -0.5f, 15));
			getGameView().getBulletBank().add(new MonsterBullet(getGameView(), this.getX(), this.getY(), 0.5f, 15));
			timer.reset();
		}
	}
	
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}
	
	@Override
	public void release() {
		enermyBulletCount --;
		if (enermyBulletCount == 0) {
			enermyBulletBitmap.recycle();
			enermyBulletBitmap = null;
		}
	}

}
