/*
 * Base projectile that moves in a straight line set by its angle and speed and is removed once it
 * leaves the play area. Subclasses set the bitmap and radius and override the flag and
 * attack-point methods, which the base answers with false and 0.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Bullet extends GameObject {
	
	float angle;
	float speed;
	Bitmap bulletBitmap;
	
	public void setAngle(float _angle) {
		angle = _angle;
	}
	
	public float getAngle() {
		return angle;
	}
	
	public void setBulletBitmap(Bitmap b) {
		bulletBitmap = b;
	}
	
	public boolean isPlayerBullet() {
		return false;
	}
	
	public int getAttackPoint() {
		return 0;
	}
	
	public boolean isSpecialist() {
		return false;
	}
	
	public boolean isAirsellBullet() {
		return false;
	}
	
	public boolean isSpiderBullet() {
		return false;
	}
	
	public boolean isKomodoBullet() {
		return false;
	}
	
	public Bullet(PlayView gv, float x, float y, float _angle, float _speed) {
		super(gv);
		setX(x);
		setY(y);
		angle = _angle;
		speed = _speed;
	}
	
	@Override
	public void onUpdateGame(float dt) {
		// Angle 0 moves toward larger y and about 3.14 toward smaller y; with speed 15 and dt 0.1
		// the step is 30.
		setX(getX() + (float)Math.sin(angle) * dt * speed * 20);
		setY(getY() + (float)Math.cos(angle) * dt * speed * 20);
		// The bounds allow a margin of 40 units around an area from 0 to 480 across and 0 to 800
		// down.
		if (getX() > 520 || getX() < -40 || getY() > 840 || getY() < -40) {
			release();
			getGameView().getBulletBank().remove(this);
		}
	}
	
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		Matrix matrix = new Matrix();
		matrix.postTranslate(getX() - bulletBitmap.getWidth()/2, getY() - bulletBitmap.getHeight()/2);
		// Converts radians to degrees, negated so the sprite turns with its heading; an angle of
		// 3.141592 gives -180.
		matrix.postRotate(-angle*180/3.141592f, getX(), getY());
		canvas.drawBitmap(bulletBitmap, matrix, p);
	}

	@Override
	public void release() {
	}

}
