/*
 * Draws integers with ten digit bitmaps, one per decimal digit, loaded from the view at
 * construction and recycled by release.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ScoreFont {
	Bitmap[] bitmap;

	public ScoreFont(GameView pv) {
		bitmap = new Bitmap[10];
		bitmap[0] = pv.getBitmap(R.drawable.num_0);
		bitmap[1] = pv.getBitmap(R.drawable.num_1);
		bitmap[2] = pv.getBitmap(R.drawable.num_2);
		bitmap[3] = pv.getBitmap(R.drawable.num_3);
		bitmap[4] = pv.getBitmap(R.drawable.num_4);
		bitmap[5] = pv.getBitmap(R.drawable.num_5);
		bitmap[6] = pv.getBitmap(R.drawable.num_6);
		bitmap[7] = pv.getBitmap(R.drawable.num_7);
		bitmap[8] = pv.getBitmap(R.drawable.num_8);
		bitmap[9] = pv.getBitmap(R.drawable.num_9);
	}

	public void release() {
		for (int i = 0; i < 10; i++) {
			bitmap[i].recycle();
			bitmap[i] = null;
		}
		bitmap = null;
	}

	public void draw(Canvas canvas, Paint p, int value, int x, int y) {
		char[] c = ("" + value).toCharArray();
		int i = 0;
		// Pads with zero bitmaps to eight digits: 345 draws five zeros and then 3, 4, 5, while a
		// value with eight or more digits gets no padding.
		for (;i < 8 - c.length; i++) {
			canvas.drawBitmap(bitmap[0], x, y, p);
			x += bitmap[0].getWidth();
		}
		for (i = 0; i < c.length; i++) {
			// Subtracting 48, the character code of '0', turns '0' to '9' into indexes 0 to 9.
			int index = c[i] - 48;
			canvas.drawBitmap(bitmap[index], x, y, p);
			x += bitmap[index].getWidth();
		}
	}

	/**
	 * Same digit drawing as draw but without padding, so the width follows the value's digit
	 * count.
	 */
	public void drawSome(Canvas canvas, Paint p, int value, int x, int y) {
		char[] c = ("" + value).toCharArray();
		for (int i = 0; i < c.length; i++) {
			int index = c[i] - 48;
			canvas.drawBitmap(bitmap[index], x, y, p);
			x += bitmap[index].getWidth();
		}
	}
}
