/*
 * Music object that does nothing: volume 0, never playing or paused, and every control and
 * reference-count call is a no-op. MixedMusic uses it in place of a null delegate, and
 * BackgroundMusicTask recognises it when deciding how long to wait.
 */
package com.elvovex.lib.boot.audio.music;

final class SilentMusic implements MusicAudio {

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
		public void pause() {
			// empty
		}
		
		@Override
		public boolean isPlaying() {
			return false;
		}
		
		@Override
		public boolean isPaused() {
			return false;
		}
		
		@Override
		public void stop() {
			// empty
		}

		@Override
		public void setLooping(boolean looping) {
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
