package com.elvovex.lib.base.ui.toolkit.spi;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.base.gui.toolkit.style.control.TextStyle;
import com.elvovex.lib.ui.toolkit.EventSource;

/**
 * The model (peer) of the application window: gives the transitions used when the content
 * changes and builds the model of the text layer on top.
 */
public interface Host extends EventSource {

	/** The transition of content shown. */
	Animatable getTransition();

	/** The transition of content hidden. */
	Animatable getTransitionOut();

	/** Builds the model of the text layer drawn on top of the content. */
	TextStyle createViewport();
}
