/*
 * A player type that loads two rows of four frames and sets a 400 bullet interval and radius 10.
 * By player level it adds spreads of GloriaBullets to the play view's bullet bank. A bomb fills
 * the field with a grid of bullets aimed at one point, then turns bomb mode off.
 */
package com.ta.shootinghero;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GloriaPlayer extends Player
{
	public GloriaPlayer(PlayView gv)
	{
		super(gv);
		
		// Slots 0 to 3 and 4 to 7 hold the two frame sets; release recycles all eight, so every
		// slot must be filled here.
		bitmap[0] = getGameView().getBitmap(R.drawable.gloria_1_1);
		bitmap[1] = getGameView().getBitmap(R.drawable.gloria_1_2);
		bitmap[2] = getGameView().getBitmap(R.drawable.gloria_1_3);
		bitmap[3] = getGameView().getBitmap(R.drawable.gloria_1_4);
		
		bitmap[4] = getGameView().getBitmap(R.drawable.gloria_2_1);
		bitmap[5] = getGameView().getBitmap(R.drawable.gloria_2_2);
		bitmap[6] = getGameView().getBitmap(R.drawable.gloria_2_3);
		bitmap[7] = getGameView().getBitmap(R.drawable.gloria_2_4);
		
		setPlayerImage(bitmap[0]);
		setBulletTimer(400);
		setRadius(10.0f);
	}
	
	/**
	 * Level n fires n bullets, spread around the straight shot 3.141592 by offsets of 0.25 and
	 * 0.125: at level 2, shots leave from x minus 10 and plus 10 at 3.391592 and 2.891592. Levels
	 * outside 1 to 5 add nothing.
	 */
	protected void addBullets()
	{
		switch(getPlayerLevel())
		{
			case 1:
			{
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX(), getY(), 3.141592f));
			}
			break;
			case 2:
			{
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()-10.0f, getY(), 3.391592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()+10.0f, getY(), 2.891592f));
			}
			break;
			case 3:
			{
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(), getPlayerLevel(), getX(), getY(), 3.141592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(), getPlayerLevel(), getX()-15.0f, getY(), 3.391592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(), getPlayerLevel(), getX()+15.0f, getY(), 2.891592f));
			}
			break;
			case 4:
			{	
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()-20.0f, getY(), 3.391592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()+20.0f, getY(), 2.891592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()-10.0f, getY(), 3.266592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()+10.0f, getY(), 3.016592f));
			}
			break;
			case 5:
			{
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()-30.0f, getY(), 3.391592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()+30.0f, getY(), 2.891592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX(), getY(), 3.141592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()-15.0f, getY(), 3.266592f));
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(),getPlayerLevel(), getX()+15.0f, getY(), 3.016592f));
			}
			break;
		}
	}
	
	protected void addBomber()
	{
		// Five x values times five y values (-20, 110, 240, 370, 500) give 25 bullets; level 6
		// makes each one aim at (400, 240) whatever angle is passed.
		for(float i : new float[] {-20.0f, 230.0f, 440.0f, 650.0f, 820.0f})
		{
			for (int j=-20; j<=500;j+=130)
			{
				getGameView().getBulletBank().add(new GloriaBullet(getGameView(), 6, i, j, 0));
			}
		}
		
		setBombMode(false);	
	}

	@Override
	public void onUpdateGame(float dt)
	{
		super.onUpdateGame(dt);
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt)
	{
		super.onDrawGame(canvas, p, dt);
	}

	@Override
	public void release()
	{
		// Recycles the eight frames loaded in the constructor and drops the references.
		for(int i=0;i<8;i++)
		{
			bitmap[i].recycle();
			bitmap[i] = null;
		}
	}
}
