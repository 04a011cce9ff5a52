package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Animations are used for transition effects.
 * 
 */
public interface Animation {
	
	// public methods //
	
	/**
	 * Repeat this animation the given <em>number</em> of times.
	 * 
	 */
	public Animation repeat(int number);

	/**
	 * Return a started copy of this animation. The animation will be already started and can be executed without also 
	 * calling start().
	 * 
	 */
	public Animation startCopy();

	/**
	 * Start this animation. 
	 */
	public void start();
	
	/**
	 * Update this animation to the given <em>time</em>. Return true in case the animation reports it ended with this update.
	 */
	public boolean update(double time);
	
	/**
	 * Return true in case this animation is running (that is, running and not ended).
	 */
	public boolean isRunning();
	
	/**
	 * Stop this animation immediately.
	 */
	public void stop();

	/**
	 * Define the starting position and the animation will evaluate its subanimations relative to that start position.
	 */
	public void setPosition(float startX, float startY);
	
	/**
	 * Return the relative value of this animation at the position x/y given the passed in values to interpolate.
	 */
	public float valueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse);

	/**
	 * Return the relative value of this animation at the position x/y given the passed in values to interpolate in reverse order.
	 */
	public float reverseValueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse);
	
	/**
	 * Return the relative value of this animation at the start of this animation execution.
	 */
	public float getStartValue();
	
	/**
	 * Return the relative value of this animation at the start of this animation execution.
	 */
	public float valueAtTime(boolean reverse);
	
	/**
	 * Return the relative value of this animation at the end of this animation execution
	 */
	public float getEndValue();
	
	/**
	 * Return the relative value of this animation at the end of this animation execution
	 */
	public float reverseValueAtTime(boolean reverse);

	/**
	 * Draw this animation on the given canvas based on the current animated state.
	 */
	public void draw(Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY);

	/**
	 * Draw this animation on the given canvas based on the current animated state.
	 */
	public void draw(Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse);
	
	/**
	 * Draw this animation on the given canvas based on the animated state at the finish. 
	 */
	public void draw(Painter canvas);
	
	/**
	 * Draw this animation on the given canvas based on the animated state at the finish. 
	 */
	public void draw(Painter canvas, boolean reverse);
	
}
