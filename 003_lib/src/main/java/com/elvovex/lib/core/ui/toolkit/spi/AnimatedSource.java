/*
 * An EventSource that exposes separate show and hide Animatable objects plus a StateNotifier,
 * which is a Writable that accepts character sequences.
 */
package com.elvovex.lib.core.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.animation.tween.Animatable;

public interface AnimatedSource extends EventSource {
	
	Animatable getShowAnimation();
	
	Animatable getHideAnimation();
	
	StateNotifier getNotifier();

}
