/*
 * Audio that does nothing: it reports volume 0 and ignores volume, playback and reference-count
 * calls, so it can be shared and released any number of times.
 */
package com.elvovex.lib.boot.audio;

final class SilentAudio implements Audio {

		@Override
		public float getVolume() {
			return 0f;
		}

		@Override
		public void setVolume(float volume) {
			// empty
		}

		@Override
		public void play() {
			// empty
		}
		
		@Override
		public void stop() {
			// empty
		}

		@Override
		public void retain() {
			// empty
		}

		@Override
		public void release() {
			// empty
		}

}
