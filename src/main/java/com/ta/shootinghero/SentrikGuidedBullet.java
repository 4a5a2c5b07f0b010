/*
 * Fast player bullet that turns its heading toward the closest qualifying monster when it is
 * created. The angle passed in is kept only when the monster list is empty. Its sprite is
 * reference counted like the other Sentrik bullets.
 */
package com.ta.shootinghero;

import android.graphics.Bitmap;

import java.util.Vector;

public class SentrikGuidedBullet extends Bullet{
	static Bitmap sentrikBulletBitmap;
	static int sentrikBulletCount = 0;
	
	@Override
	public int getAttackPoint() {
		return 30;
	}
	
	@Override
	public boolean isPlayerBullet() {
		return true;
	}

	public SentrikGuidedBullet(PlayView gv,float angle, float x, float y) {
		super(gv, x, y, angle, 25.0f);
		if(sentrikBulletCount<=0)
			sentrikBulletBitmap = getGameView().getBitmap(R.drawable.sentrik_bullet2);
		sentrikBulletCount++;
		setRadius(sentrikBulletBitmap.getWidth()/2);
		setBulletBitmap(sentrikBulletBitmap);
		
		// aim at the nearest monster that is already on the move
		Vector<Monster> monsters = getGameView().monsters;
		float distance = 99999 ;
		// If no monster passes the time filter, index stays 0 and the first monster in the list
		// becomes the target.
		int index = 0;
		if(monsters.size() == 0) return;
		for(int i = 0;i<monsters.size();i++){
			if(monsters.get(i).getTime()<=getGameView().moveUnit){
				float tempDistance = (float)Math.sqrt(Math.pow(monsters.get(i).getX() - getX(), 2)+
						   Math.pow(monsters.get(i).getY() - getY(), 2));
				if(tempDistance < distance){
					distance = tempDistance;
					index = i;
				}
			}
		}
		
		// A monster at a smaller y and the same x gives an atan2 of π/2, so the angle is -π, the
		// same heading as the straight 3.141592 shots.
		setAngle((float)-(1.570796f+Math.atan2(getY()-monsters.get(index).getY(),getX()-monsters.get(index).getX())));
	}
	
	@Override
	public void release() {
		sentrikBulletCount--;
		if(sentrikBulletCount==0){
			sentrikBulletBitmap.recycle();
			sentrikBulletBitmap = null;
		}
	}
}
