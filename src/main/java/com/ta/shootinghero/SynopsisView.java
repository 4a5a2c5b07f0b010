/*
 * Intro screen that draws a backdrop and slides a UFO down from y = -100 at 50 per unit of dt,
 * switching to the game view once y reaches 150 or back is pressed.
 */
package com.ta.shootinghero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class SynopsisView extends GameView {

	Bitmap back, ufo;
	float y;
	
	public SynopsisView(Context context) {
		super(context);
	}

	@Override
	public void onInitial() {
		back = getBitmap(R.drawable.synopsis);
		ufo = getBitmap(R.drawable.ufo1);
		y = -100.f;
	}

	@Override
	public void onUpdateGame(float dt) {
        y += 50.f * dt;
        // The distance from -100 to 150 is 250 units, so with dt in seconds this takes 5 seconds.
        if(y >= 150) {
        	moveToGame();
        }
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		canvas.drawBitmap(back, 0.f, 0.f, p);
		canvas.drawBitmap(ufo, -50.f, y - ufo.getHeight() / 2, p);
	}

	@Override
	public void onDestroy() {
		ufo.recycle();
		back.recycle();
		back = null;
		ufo = null;
		
		super.onDestroy();
	}
	
	public void onBackPressed() {
		moveToGame();
	}
	
	void moveToGame() {
		exitView();
		enterView("com.ta.shootinghero.GAMESTATE");
	}
}
