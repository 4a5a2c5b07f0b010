/*
 * Decorative sprite that falls from above the top edge at a random x, sometimes spinning. Once
 * past y 850 it removes itself from the specials list of either the menu view or the game view.
 * The eleven bitmaps are static and shared: the first live instance loads them through the view
 * its flag selects, and the last release recycles them. The stage number decides which bitmaps the
 * sprite can use and whether it rotates.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class FloatObject extends GameObject {

	boolean isForMenu;
	static int count;
	int type;
	static Bitmap[] bitmap;
	float rotateValue;
	int speed;
	float scaleValue;
	static Random rand = new Random();
	int stageNum;
	
	public FloatObject(GameView gv, int _stageNum, boolean _isForMenu) {
		super(gv);
		setX(rand.nextInt(500));
		setY(-50);
		
		isForMenu = _isForMenu;
		
		if (count == 0) {
			GameView temp;
			if (isForMenu) {
				temp = getMenuView();
			} else {
				temp= getGameView();
			}
			bitmap = new Bitmap[11];
			bitmap[0] = temp.getBitmap(R.drawable.cloud1);
			bitmap[1] = temp.getBitmap(R.drawable.cloud2);
			bitmap[2] = temp.getBitmap(R.drawable.cloud3);
			bitmap[3] = temp.getBitmap(R.drawable.cloud4);
			bitmap[4] = temp.getBitmap(R.drawable.maple);
			bitmap[5] = temp.getBitmap(R.drawable.ginkgo);
			bitmap[6] = temp.getBitmap(R.drawable.bubble);
			bitmap[7] = temp.getBitmap(R.drawable.leaf);
			bitmap[8] = temp.getBitmap(R.drawable.bubble2);
			bitmap[9] = temp.getBitmap(R.drawable.star1);
			bitmap[10] = temp.getBitmap(R.drawable.star2);
		}
		
		// Fall speed is 50 to 69 units per unit of dt.
		speed = 50 + rand.nextInt(20);

		// nextFloat is in [0, 1), so the scale stays in that range.
		scaleValue = rand.nextFloat() % 2;
		
		stageNum = _stageNum;
		// Stage 1 gives a cloud at index 0 to 3, stage 2 index 4 or 5, and stage 6 index 9 or 10;
		// any other stage leaves type at 0.
		switch (stageNum) {
		case 1:
			type = rand.nextInt(4);	
			break;
		
		case 2:
			type = 4+rand.nextInt(2);
			break;
			
		case 3:
			type = 6;
			break;
		
		case 4:
			type = 7;
			break;
			
		case 5:
			type = 8;		
			break;
	
		case 6:
			type = 9+rand.nextInt(2);	
			break;
		
		default:
			break;
		}
		count++;
	}
	@Override
	public void onUpdateGame(float dt) {
		setY(getY() + speed * dt);
		rotateValue += dt;
		if (getY() > 850) {
			release();
			if (isForMenu) {
				getMenuView().specials.remove(this);
			} else {
				getGameView().specials.remove(this);
			}
		}
	}
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		Matrix matrix = new Matrix();
		matrix.postTranslate(getX() - bitmap[type].getWidth()/2, getY() - bitmap[type].getHeight()/2);
		// Only even stages spin, turning by rotateValue radians converted to degrees about the
		// sprite centre.
		if (stageNum == 2 || stageNum == 4 || stageNum == 6) {
			matrix.postRotate(rotateValue*180/3.141592f, getX(), getY());
		}
		// The scale is applied last and about the canvas origin, so it scales the drawn position
		// as well as the sprite.
		matrix.postScale(scaleValue, scaleValue);
		canvas.drawBitmap(bitmap[type], matrix, p);
	}
	@Override
	public void release() {
		count --; 
		if (count == 0) {
			for (int i=0; i<11; i++) {
				bitmap[i].recycle();
				bitmap[i] = null;
			}
			bitmap = null;
		}
	}

}
