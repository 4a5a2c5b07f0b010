/*
 * Base for every drawn entity: it holds a center point, a collision radius and the view that owns
 * it, with empty update, draw, touch and release hooks that subclasses override.
 */
package com.ta.shootinghero;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameObject
{
	float x;
	float y;
	float r;
	
	GameView gameView;
	
	/**
	 * The owning view is cast to the requested subclass, so calling this on an object owned by
	 * another view type throws ClassCastException.
	 */
	public MenuView getMenuView()
	{
		return (MenuView)gameView;
	}
	
	public PlayView getGameView()
	{
		return (PlayView)gameView;
	}
	
	public float getX()
	{
		return x;
	}
	
	public float getY()
	{
		return y;
	}
	
	public void setX(float _x)
	{
		x = _x;		
	}
	
	public void setY(float _y)
	{
		y = _y;
	}
	
	public float getRadius()
	{
		return r;
	}
	
	public void setRadius(float _r)
	{
		r =  _r;
	}
	
	public GameObject(GameView gv)
	{
		gameView = gv;
	}
	
	public void onUpdateGame(float dt) {}
	public void onDrawGame(Canvas canvas, Paint p, float dt) {}
	
	public void release() {}
	
	public void onTouchDown(int idx, float x, float y) {}
	public void onTouchMove(int idx, float x, float y) {}
	public void onTouchUp(int idx, float x, float y) {}

	/**
	 * Circles hit when the center distance is at most the sum of radii: centers (0,0) and (30,40)
	 * are 50 apart, so radii 10 and 40 count as a hit, equality included.
	 */
	public boolean isCrashed(GameObject g)
    {
    	return Math.sqrt(Math.pow(getX() - g.getX(), 2)+Math.pow(getY()-g.getY(), 2)) <= getRadius()+g.getRadius();
    }
}
