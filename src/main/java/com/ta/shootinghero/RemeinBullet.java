/*
 * Player bullet with a fixed 30 attack point whose five sprites, one per player level, live in
 * static fields shared by every instance. The constructor loads the set when the live count is
 * zero and then bumps the count. release lowers the count and recycles the set when the last
 * bullet goes, so each constructor call must be paired with exactly one release.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RemeinBullet extends Bullet{
	/**
	 * Indexed by playerLevel minus one, so levels 1 to 5 map to slots 0 to 4.
	 */
	static Bitmap[] remeinBulletBitmap;
	static int remeinBulletCount =0;
	@Override
	public int getAttackPoint() {
		return 30;
	}

	public RemeinBullet(PlayView gv, int playerLevel, float x, float y) {
		super(gv, x, y, 3.141592f, 15.0f);
		if(remeinBulletCount<=0){
			remeinBulletBitmap = new Bitmap[5];
			remeinBulletBitmap[0] = getGameView().getBitmap(R.drawable.rimain_bullet1);
			remeinBulletBitmap[1] = getGameView().getBitmap(R.drawable.rimain_bullet2);
			remeinBulletBitmap[2] = getGameView().getBitmap(R.drawable.rimain_bullet3);
			remeinBulletBitmap[3] = getGameView().getBitmap(R.drawable.rimain_bullet4);
			remeinBulletBitmap[4] = getGameView().getBitmap(R.drawable.rimain_bullet5);
		}
		remeinBulletCount++;
		setBulletBitmap(remeinBulletBitmap[playerLevel-1]);
		setRadius(remeinBulletBitmap[playerLevel-1].getWidth()/2);
	}


	@Override
	public boolean isPlayerBullet() {
		return true;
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
		remeinBulletCount--;
		if(remeinBulletCount==0){
			for(int i = 0;i<5;i++){
				remeinBulletBitmap[i].recycle();
				remeinBulletBitmap[i]=null;
			}
			remeinBulletBitmap = null;
		}
	}

}
