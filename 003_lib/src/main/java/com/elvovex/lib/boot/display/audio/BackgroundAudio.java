/*
 * Background audio whose volume follows the controller; a null delegate becomes Background.NONE
 * before ScaledAudio registers it.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.base.display.audio.background.Background;

public class BackgroundAudio extends ScaledAudio implements Background {
	
	final AudioController controller;

	protected BackgroundAudio(AudioController controller, Background delegate) {
		super(controller, delegate != null ? delegate : Background.NONE);
		this.controller = controller;
	}

}
