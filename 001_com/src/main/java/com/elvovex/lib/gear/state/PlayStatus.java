package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.ware.tutorial.SequenceType;

/**
 * Marks the app as playing: a play state sets it when it is created and clears it when it stops.
 */
public final class PlayStatus {

	private boolean playing = false;
	private SequenceType tutorial = null;

	PlayStatus() {
		// held by Serializer
	}

	/**
	 * Marks the app as playing, with the tutorial played (null for a normal game).
	 */
	public synchronized void setPlaying(SequenceType tutorial) {
		this.playing = true;
		this.tutorial = tutorial;
	}

	/**
	 * Marks the app as no longer playing.
	 */
	public synchronized void clearPlaying() {
		this.playing = false;
		this.tutorial = null;
	}

}
