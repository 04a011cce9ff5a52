package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.TutorialManager;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;

/**
 * Marks the app as playing: a play state sets it when it is created and clears it when it stops.
 * A tutorial played is started here: the game's mission catalog (the session's desk resource)
 * builds its sequence, which becomes the current tutorial until the play state stops.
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
		// A normal game (no tutorial) runs no tutorial: the runner of a null sequence is EMPTY.
		TutorialManager.setCurrent(tutorial == null ? TutorialRunner.EMPTY
				: TutorialRunner.of(((MissionCatalog)GameClient.getGame().getHandler()).createMission(tutorial)));
	}

	/**
	 * Marks the app as no longer playing.
	 */
	public synchronized void clearPlaying() {
		this.playing = false;
		this.tutorial = null;
		TutorialManager.setCurrent(TutorialRunner.EMPTY);
	}

}
