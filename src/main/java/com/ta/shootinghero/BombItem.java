/*
 * Pickup item with type code 0 whose image is one static bitmap shared by live instances, loaded
 * by the first and recycled by the last release.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class BombItem extends Item {

	static Bitmap bombImage;
	static int bombCreated;
	
	public BombItem(PlayView gv, float x, float y) {
		super(gv, x, y);
		if (bombCreated == 0) {
			bombImage = getGameView().getBitmap(R.drawable.item_boom);
		}
		bombCreated ++;
		setBitmap(bombImage);
	}
	
	@Override
	public int getMyType() {
		return 0;
	}
	
	@Override
	public void release() {
		bombCreated --;
		if (bombCreated == 0) {
			bombImage.recycle();
			bombImage = null;
		}
	}

}
