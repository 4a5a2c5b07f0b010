/*
 * Item of type 1 that shows a potion image shared by all live instances; the first constructor
 * loads it, and the release that brings the count to zero recycles it.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class PotionItem extends Item {
	
	static Bitmap potionImage;
	static int potionCreated = 0;
	
	@Override
	public int getMyType() {
		return 1;
	}

	public PotionItem(PlayView gv, float x, float y) {
		super(gv, x, y);
		if (potionCreated == 0){
			potionImage = getGameView().getBitmap(R.drawable.item_hp);
		}
		potionCreated++;
		setBitmap(potionImage);
	}
	
	@Override
	public void release() {
		potionCreated--;
		if (potionCreated == 0){
			potionImage.recycle();
			potionImage = null;
		}
	}

}
