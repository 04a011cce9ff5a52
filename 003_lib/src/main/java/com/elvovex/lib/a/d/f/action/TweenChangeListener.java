/*
 * Receives settings on Apply; TweenFrameListener forwards them to the frame's TweenListener.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;

public interface TweenChangeListener {

	public void onTweenChanged(TweenSettings settings);
	
}
