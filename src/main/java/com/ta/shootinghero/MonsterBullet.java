/*
 * Enemy bullet that deals 10 damage and has radius 10. All live instances share one image through
 * a static count.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MonsterBullet extends Bullet {
	static int enermyBulletCount = 0;
	static Bitmap enermyBulletBitmap;
	
	@Override
	public int getAttackPoint(){
		return 10;
	}

	public MonsterBullet(PlayView gv, float x, float y, float _angle, float _speed) {
		super(gv, x, y, _angle, _speed);
		setRadius(10);
		// The first live bullet loads the shared bitmap, and later ones reuse it.
		if (enermyBulletCount <= 0){
			enermyBulletBitmap = getGameView().getBitmap(R.drawable.enemy_bullet);
		}
		enermyBulletCount++;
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
		// When the last bullet is released, the count reaches zero and the bitmap is recycled, so
		// the next constructor loads it again.
		if (enermyBulletCount == 0){
			enermyBulletBitmap.recycle();
			enermyBulletBitmap = null;
		}
	}

}
