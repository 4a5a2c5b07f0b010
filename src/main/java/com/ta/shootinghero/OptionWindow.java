/*
 * Draws the options panel and toggles the sound and vibration flags in StaticValues when their
 * areas are tapped, then saves the option state.
 */
package com.ta.shootinghero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class OptionWindow {
	Context context;
	Bitmap optionFan;

	Bitmap[] volume;
	Bitmap[] vibrate;
	
	public OptionWindow(GameView gv) {
		optionFan = gv.getBitmap(R.drawable.option_fan);
		volume = new Bitmap[2];
		volume[0] = gv.getBitmap(R.drawable.sound_off);
		volume[1] = gv.getBitmap(R.drawable.sound_on);
		vibrate = new Bitmap[2];
		vibrate[0] = gv.getBitmap(R.drawable.offf);
		vibrate[1] = gv.getBitmap(R.drawable.on);
		context = gv.getContext();
	}
	
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		canvas.drawBitmap(optionFan, 240 - (optionFan.getWidth() / 2), 400 - (optionFan.getHeight() / 2), p);
		// Each array holds the off image at index 0 and the on image at index 1, so the flag picks
		// the index directly; for example, soundOn true selects sound_on.
		Bitmap vo = volume[(StaticValues.soundOn)?1:0]; 
		Bitmap vi = vibrate[(StaticValues.vibOn)?1:0]; 
		canvas.drawBitmap(vo, 251.0f, 350.0f, p);
		canvas.drawBitmap(vi, 195.0f, 452.0f, p);
	}
	
	public void release(){
		optionFan.recycle();
		optionFan = null;
		for (int i = 0; i < 2; i++) {
			volume[i].recycle();
			vibrate[i].recycle();
			volume[i] = null;
			vibrate[i] = null;
		}
		volume = vibrate = null;
		context = null;
	}

	public void onTouchUp(int idx, float x, float y) {
		
		// Each tap area starts at its image's draw position: sound covers x 251 to 311 and y 350
		// to 385, and vibration covers x 195 to 365 and y 452 to 472.
		if (x <= 311.0f && 251.0f <= x){
			if (y <= 385.0f && 350.0f <= y){
				StaticValues.soundOn = !StaticValues.soundOn;
			}
		}
		if (x <= 365.0f && 195.0f <= x){
			if (y <= 472.0f && 452.0f <= y){
				StaticValues.vibOn = !StaticValues.vibOn;
			}
		}
		
		// Saves on every tap, even one that toggled nothing.
		StaticValues.saveOptionState(context);
	}
	
}
