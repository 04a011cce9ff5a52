/*
 * Looping audio whose volume follows the controller; isLooping asks the delegate and reports false
 * once release has dropped it.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.base.display.audio.looping.Looping;

public class LoopingAudio extends ScaledAudio implements Looping {
	
	final AudioController controller;

	protected LoopingAudio(AudioController controller, Looping delegate) {
		super(controller, delegate != null ? delegate : Looping.NONE);
		this.controller = controller;
	}

	@Override
	public boolean isLooping() {
		Audio wrapped = getDelegate();
		if (wrapped != null) {
			return ((Looping) wrapped).isLooping();
		} else {
			return false;
		}
	}

}
