/*
 * Short explosion drawn as eight frames, each held for 100 timer units and centred on the given
 * point. All instances share one static frame array, loaded when the live count is 0 and recycled
 * when release brings the count back to 0.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BombEffect extends GameObject {

	Timer timer;
	/**
	 * Frame index; starts at 0 and reaches 8 when the effect ends.
	 */
	int index;
	static int createdCount;
	static Bitmap[] effects;
	
	public BombEffect(PlayView pv, float x, float y) {
		super(pv);
		setX(x);
		setY(y);
		if (createdCount == 0) {
			effects = new Bitmap[8];
			effects[0] = pv.getBitmap(R.drawable.effect1);
			effects[1] = pv.getBitmap(R.drawable.effect2);
			effects[2] = pv.getBitmap(R.drawable.effect3);
			effects[3] = pv.getBitmap(R.drawable.effect4);
			effects[4] = pv.getBitmap(R.drawable.effect5);
			effects[5] = pv.getBitmap(R.drawable.effect6);
			effects[6] = pv.getBitmap(R.drawable.effect7);
			effects[7] = pv.getBitmap(R.drawable.effect8);
		}
		createdCount ++;
		timer = new Timer(100);
	}
	@Override
	public void onUpdateGame(float dt) {
		timer.update(dt);
		if (timer.checkTimer()) {
			index++;
			// After eight frames the effect releases itself and leaves the effects list.
			if (index >= 8) {
				release();
				getGameView().effects.remove(this);
			}
			timer.reset();
		}
	}
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		if (index < 8) {
			// Subtracting half the width and height centres the frame on (x, y).
			canvas.drawBitmap(effects[index], getX() - effects[index].getWidth()/2, getY() - effects[index].getHeight()/2, p);
		}
	}
	@Override
	public void release() {
		createdCount --;
		if (createdCount == 0) {
			for (int i=0; i<8; i++) {
				effects[i].recycle();
				effects[i] = null;
			}
			effects = null;
		}
	}

}
