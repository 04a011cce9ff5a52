package com.elvovex.lib.boot.audio.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Music playback rules shared by every back end: volume clamp, looping vs active, reference count. */
class BaseMusicTest {

	/** Tiny back end recording what the base class asks of it. */
	static final class FakeMusic extends BaseMusic {
		boolean playing;
		float applied = -1f;
		Boolean loopingApplied;
		int releases;

		FakeMusic() {
			super(null);
		}

		@Override protected void onPlay() { playing = true; }
		@Override protected void onLoop() { playing = true; }
		@Override protected boolean isDevicePlaying() { return playing; }
		@Override protected void applyLooping(boolean looping) { loopingApplied = looping; playing = false; }
		@Override protected void applyVolume(float volume) { applied = volume; }
		@Override protected void onRelease() { releases++; }
		@Override public void retain() { acquire(); }
	}

	@Test
	void volumeIsClampedBeforeReachingBackEnd() {
		FakeMusic m = new FakeMusic();
		m.setVolume(1.5f);
		assertEquals(1f, m.getVolume());
		assertEquals(1f, m.applied);
		m.setVolume(-0.2f);
		assertEquals(0f, m.applied);
		m.setVolume(0.4f);
		assertEquals(0.4f, m.getVolume());
	}

	@Test
	void loopingTrackPlaysButIsNotActive() {
		FakeMusic m = new FakeMusic();
		m.loop();
		assertTrue(m.isPlaying());
		assertFalse(m.isActive());
		m.play();
		assertTrue(m.isActive());
		m.stop();
		assertEquals(Boolean.FALSE, m.loopingApplied);
		assertFalse(m.isPlaying());
	}

	@Test
	void releaseRunsOnceWhenLastReferenceGoes() {
		FakeMusic m = new FakeMusic();
		m.acquire();
		m.release();
		assertEquals(0, m.releases);
		m.release();
		assertEquals(1, m.releases);
		m.release();
		assertEquals(1, m.releases);
	}
}
