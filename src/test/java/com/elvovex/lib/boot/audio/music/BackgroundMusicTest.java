package com.elvovex.lib.boot.audio.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.render.task.Callback;

/** Menu music stopped and played again (stopMusic, playSounds) while its track still loads. */
class BackgroundMusicTest {

	@Test
	void playAfterStopWhileTheTrackLoadsWaitsForTheLoad() {
		MusicLoader stillLoading = new MusicLoader() {
			@Override public void load(Callback callback) { }
			@Override public void load(Callback callback, Handle system) { }
		};
		BackgroundMusic music = new BackgroundMusic(stillLoading, null);
		music.play();
		music.stop();
		music.play();
		assertEquals(PlaybackState.PLAY, music.state);
		assertNull(music.current);
	}
}
