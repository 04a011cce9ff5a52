/*
 * Forwards progress and failure to the wrapped callback unchanged, but on success casts the result
 * to Background and passes on the controller's volume-scaled wrapper instead; NONE or null pass
 * through as they are.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.render.task.Callback;

class VolumeCallback extends Callback {

	final Callback wrapped;
	final AudioController controller;
	
	VolumeCallback(AudioController controller, Callback wrapped) {
		this.controller = controller;
		this.wrapped = wrapped;
	}

	@Override
	public void update(float progress) {
		wrapped.update(progress);
	}
	
	@Override
	public void succeed(Object result) {
		publish((Background) result);
	}

	public void publish(Background result) {
		wrapped.succeed(controller.wrapAudio(result));
	}
	
	@Override
	public void fail(Exception ex) {
		wrapped.fail(ex);
	}
	
}
