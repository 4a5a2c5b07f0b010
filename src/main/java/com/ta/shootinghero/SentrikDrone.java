/*
 * Bomb drone launched from a fixed starting y of 820 at the given x. On each update it advances
 * its timer and, every 500 timer units, drops a straight SentrikBullet from its current position
 * before Bullet moves it. Its sprite is shared and reference counted through its own static
 * fields, which are separate from SentrikBullet's despite having the same names.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SentrikDrone extends Bullet{
	static Bitmap sentrikBulletBitmap;
	static int sentrikBulletCount = 0;
	Timer timer;
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}
	
	@Override
	public boolean isSpecialist(){
		return true;
	}

	public SentrikDrone(PlayView gv, float x) {
		super(gv, x, 820.0f, 3.141592f, 10f);
		setRadius(0);
		
		if(sentrikBulletCount<=0)
			sentrikBulletBitmap = getGameView().getBitmap(R.drawable.drone);
		sentrikBulletCount++;
		timer = new Timer(500);
		setBulletBitmap(sentrikBulletBitmap);
	}

	@Override
	public void onUpdateGame(float dt) {
		timer.update(dt);
		if(timer.checkTimer()){
			getGameView().getBulletBank().add(new SentrikBullet(getGameView(), 1, getX(), getY(),3.141592f));
			timer.reset();
		}
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		super.onDrawGame(canvas, p, dt);
	}

	@Override
	public void release() {
		sentrikBulletCount--;
		if(sentrikBulletCount==0){
			sentrikBulletBitmap.recycle();
			sentrikBulletBitmap = null;
		}
	}
}
