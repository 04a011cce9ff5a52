/*
 * Receives the settings applied in a TweenEditorFrame.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;

public interface TweenListener {

	public void onTweenSet(TweenSettings settings);

}
