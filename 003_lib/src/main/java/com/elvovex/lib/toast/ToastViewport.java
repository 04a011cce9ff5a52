/*
 * Builds a FadingText from the styling fields of the given ToastController, packing padding, font,
 * colour, position, fade and show durations and surface into one FadingTextStyle, and keeps the
 * controller reference.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.layout.tab.FadingText;
import com.elvovex.lib.layout.tab.FadingTextStyle;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;

public class ToastViewport extends FadingText implements StateNotifier {

	final ToastController controller;
	
	public ToastViewport(ToastController controller) {
		super(new FadingTextStyle(controller.padding, controller.font, controller.fontColor, controller.position, controller.fadeDuration, controller.showDuration, controller.view));
		this.controller = controller;
	}
	
}
