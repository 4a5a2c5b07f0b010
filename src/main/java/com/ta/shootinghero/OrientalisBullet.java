/*
 * Boss bullet that deals 10 damage. Its bitmap is shared by all live instances through a static
 * count: the first constructor loads it and the last release recycles it.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class OrientalisBullet extends Bullet {
	static int enermyBulletCount = 0;
	static Bitmap enermyBulletBitmap;
	
	@Override
	public int getAttackPoint(){
		return 10;
	}
	
	public OrientalisBullet(PlayView gv, float x, float y, float _angle, float _speed) {
		super(gv, x, y, _angle, _speed);
		
		if (enermyBulletCount <= 0){
			enermyBulletBitmap = getGameView().getBitmap(R.drawable.bullet_squirrel);
		}
		enermyBulletCount++;
		// The radius is half the bitmap width, so this must come after the bitmap is loaded above.
		setRadius(enermyBulletBitmap.getWidth() / 2);
		setBulletBitmap(enermyBulletBitmap);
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
		enermyBulletCount--;
		if (enermyBulletCount == 0){
			enermyBulletBitmap.recycle();
			enermyBulletBitmap = null;
		}		
	}

}
