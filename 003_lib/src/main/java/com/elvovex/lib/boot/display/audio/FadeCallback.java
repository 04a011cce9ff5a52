/*
 * Forwards progress and failure to the wrapped callback unchanged, but on success casts the result
 * to Looping and passes on the controller's volume-scaled wrapper instead.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.base.display.audio.looping.Looping;
import com.elvovex.lib.boot.render.task.Callback;

class FadeCallback extends Callback {
	
	final Callback wrapped;
	final AudioController controller;
	
	FadeCallback(AudioController controller, Callback wrapped) {
		this.controller = controller;
		this.wrapped = wrapped;
	}

	@Override
	public void update(float progress) {
		wrapped.update(progress);
	}
	
	@Override
	public void succeed(Object result) {
		// A result that is not a Looping throws ClassCastException here.
		publish((Looping) result);
	}

	public void publish(Looping result) {
		wrapped.succeed(controller.wrapLooping(result));
	}
		
	@Override
	public void fail(Exception ex) {
		wrapped.fail(ex);
	}

}
