/*
 * Wraps an Audio so its own volume is multiplied by the controller's master volume, or by zero
 * when muted, before reaching the delegate. It counts references starting at one and unregisters
 * from the controller when the count reaches zero.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;

public class ScaledAudio implements Audio {

	final AudioController controller;
	private Audio delegate;
	private float volume;
	
	private int refCount;
	
	
	protected ScaledAudio(AudioController controller, Audio delegate) {
		this.controller = controller;
		
		this.refCount = 1;
		
		if (delegate != null) {
			this.delegate = delegate;
		} else {
			Log.warn(new GeneralException("Audio was 'null'."), "Audio data was not provided (using Audio.SILENT).");
			this.delegate = Audio.SILENT;
		}
		
		// The delegate's current volume becomes this wrapper's own volume; SILENT yields 0.
		this.volume = this.delegate.getVolume();
		this.applyVolume(); // scale accordingly
		
		synchronized (controller.lock) {
			controller.handles.add(this);
		}
	}
	
	protected final Audio getDelegate() {
		return delegate;
	}
	
	void applyVolume() {
		Audio wrapped = delegate;
		if (wrapped != null) {
			// Own volume 0.5 with master 0.8 sends 0.4 to the delegate.
			wrapped.setVolume(volume * (controller.muted ? 0 : controller.volume));
		}
	}
	
	@Override
	public final float getVolume() {
		return volume;
	}

	@Override
	public final void setVolume(float volume) {
		this.volume = volume;
		applyVolume();
	}

	
	@Override
	public void play() {
		Audio wrapped = delegate;
		if (wrapped != null) {
			wrapped.play();
		}
	}

	
	@Override
	public final void retain() {
		refCount++;
	}

	@Override
	public final void release() {
		refCount--;

		// After this the delegate is null, so play and applyVolume do nothing.
		if (refCount == 0) {
			// dispose
			delegate.release();
			delegate = null;
			
			synchronized (controller.lock) {
				controller.handles.remove(this);
			}
		}
	}
	
}
