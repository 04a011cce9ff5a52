/*
 * Null-object Audio used as Audio.SILENT: volume is always 0 and every other call does nothing.
 */
package com.elvovex.lib.boot.display.audio;

class SilentAudio implements Audio {

	@Override
	public float getVolume() {
		return 0.0f;
	}

	@Override
	public void setVolume(float volume) {
		// nothing...
	}

	@Override
	public void play() {
		// nothing...
	}

	@Override
	public void retain() {
		// nothing...
	}

	@Override
	public void release() {
		// nothing...
	}
	
}
