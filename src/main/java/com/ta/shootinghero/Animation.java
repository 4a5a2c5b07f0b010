/*
 * Frame loop kept as a rotating queue: the head is the frame shown, and each time the timer fires
 * the head moves to the tail. Callers add frames, call animate with the elapsed time on each
 * update, then read currentBitmap.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.Queue;

public class Animation {
	
	Queue<Bitmap> ani;
	Timer timer;
	
	public void release() {
		while (ani.size() != 0) {
			ani.remove().recycle();
		}
	}
	
	public Animation(int animationDuration) {
		ani = new LinkedList<Bitmap>();
		timer = new Timer(animationDuration);
	}
	
	public Animation(int animationDuration, GameView gv, int[] bitmaps) {
		ani = new LinkedList<Bitmap>();
		timer = new Timer(animationDuration);
		for (int i=0; i<bitmaps.length; i++) {
			addBitmap(gv.getBitmap(bitmaps[i]));
		}
	}
	
	public void addBitmap(Bitmap bitmap) {
		ani.add(bitmap);
	}
	
	public void addBitmaps(Bitmap[] bitmaps) {
		for (int i=0; i<bitmaps.length; i++) {
			ani.add(bitmaps[i]);
		}
	}
	
	public void animate(float dt) {
		timer.update(dt);
		if (timer.checkTimer()) {
			// Needs at least one frame, because remove on an empty queue throws
			// NoSuchElementException.
			ani.add(ani.remove());
			timer.reset();
		}
	}
	
	public Bitmap currentBitmap() {
		return ani.peek();
	}
	
}
