/*
 * Forwards settings applied in the editor to the frame's current TweenListener, read at call time;
 * while none is set, nothing is forwarded.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;

class TweenFrameListener implements TweenChangeListener {

	final TweenEditorFrame frame;
	
	TweenFrameListener(TweenEditorFrame frame) {
		this.frame = frame;
	}
	
	@Override
	public void onTweenChanged(TweenSettings settings) {
		if (frame.listener != null) {
			frame.listener.onTweenSet(settings);
		}
	}

}
