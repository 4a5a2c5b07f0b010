/*
 * A pickup of type 2 whose image is shared by all live instances: it is decoded when the count is
 * zero and recycled when release brings the count back to zero.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

public class LevelUpItem extends Item
{
	static int levupCreated = 0;
	static Bitmap levupImage;
	
	public int getMyType()
	{
		return 2;
	}
	
	public LevelUpItem(PlayView gv, float x, float y)
	{
		super(gv, x, y);
		
		if (levupCreated == 0)
			levupImage = getGameView().getBitmap(R.drawable.item_lv);
		
		levupCreated++;
		setBitmap(levupImage);
	}
	
	public void release()
	{
		levupCreated--;
		
		if (levupCreated == 0)
		{
			levupImage.recycle();
			levupImage = null;
		}
			
	}
}
