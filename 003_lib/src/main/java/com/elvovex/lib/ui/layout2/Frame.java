package com.elvovex.lib.ui.layout2;

/**
 * The frame is the base of the stages, layouts and frame layouts.
 */
public interface Frame extends com.elvovex.lib.ui.toolkit.EventSource {

	/**
	 * Returns the layer the container panel cross-fades from.
	 */
	public com.elvovex.lib.animation.tween.Animatable getLeftPane();
	
	/**
	 * Returns the layer the container panel cross-fades to.
	 */
	public com.elvovex.lib.animation.tween.Animatable getRightPane();
	
}
