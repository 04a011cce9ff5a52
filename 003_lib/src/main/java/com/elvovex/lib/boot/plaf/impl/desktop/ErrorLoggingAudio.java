/*
 * OpenAL audio backend whose per-frame update catches and logs exceptions instead of letting them
 * propagate.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.backends.lwjgl3.audio.OpenALLwjgl3Audio;
import com.elvovex.lib.boot.logging.Log;

class ErrorLoggingAudio extends OpenALLwjgl3Audio {

	/**
	 * Time in milliseconds before which further errors are not logged. Starting at Long.MIN_VALUE
	 * lets the first error log.
	 */
	private long lastErrorTime = Long.MIN_VALUE;

	ErrorLoggingAudio(int simultaneousSources, int deviceBufferSize, int deviceBufferCount) {
		super(simultaneousSources, deviceBufferSize, deviceBufferCount);
	}

	@Override
	public void update() {
		try {
			super.update();
		} catch (Exception e) {
			// log (but max of one entry per second)
			long now = System.currentTimeMillis();
			if (now > this.lastErrorTime) {
				this.lastErrorTime = now + 1000; // next error in 1 second
				Log.error(e, "Error updating music.");
			}
		}
	}

}
