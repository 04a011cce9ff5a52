/*
 * Cuts a scaled strip into nine equal columns: seven single-column icons and a two-column
 * animation for shuffle. iconFor picks one of four icons by comparing a competition marker against
 * known constants by identity.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.core.film.anim.grid.GridAnimation;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.InfiniteSchedule;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.Marker;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.competition.format.UnknownCompetition;

public class Icons {

	private final Surface firstIcon;
	private final Surface playIcon;
	private final Surface pauseIcon;
	private final Surface stopIcon;
	private final Surface nextIcon;
	private final Surface previousIcon;
	private final Surface repeatIcon;
	private final Surface shuffleIcon;
	
	public Icons() {
		// Always throws; icons can only be built from a ScaleSettings strip.
		throw new RuntimeBootException("Default icons not available.");
	}
	
	public Icons(ScaleSettings scale) {
		// prepare the icon grid
		int w = scale.getWidth() / 9;
		int h = scale.getHeight();

		// Icon i is the column at x = w * i over the full height. A width of 180 gives w 20, and a
		// width of 185 also gives w 20 and leaves the last 5 pixels unused.
		firstIcon = new OffsetPanel(scale, w * 0, 0, w, h);
		playIcon = new OffsetPanel(scale, w * 1, 0, w, h);
		pauseIcon = new OffsetPanel(scale, w * 2, 0, w, h);
		stopIcon = new OffsetPanel(scale, w * 3, 0, w, h);		
		nextIcon = new OffsetPanel(scale, w * 4, 0, w, h);
		previousIcon = new OffsetPanel(scale, w * 5, 0, w, h);		
		repeatIcon = new OffsetPanel(scale, w * 6, 0, w, h);
		// Shuffle covers the last two columns, from x 7w to 9w, as a GridAnimation.
		shuffleIcon = GridAnimation.create(scale, 2, 800, w * 7, 0, w * 2, h);
	}
	
	/**
	 * Returns the current icon associated with the given competition.
	 */
	public Surface iconFor(Marker marker) {
		// Markers are compared with ==, so only these exact constant instances match.
		if (marker == InfiniteSchedule.ongoingMatchKind) {
			return playIcon;
		} else if (marker == DeadlineSchedule.singleMatchKind) {
			return pauseIcon;
		} else if (marker == TournamentCompetition.tournamentKind) {
			return stopIcon;
		} else if (marker == LeagueCompetition.leagueKind) {
			return nextIcon;
		} else if (marker == UnknownCompetition.unknownKind) {
			// An unknown competition gets an empty surface; any other marker throws.
			return GuiFactory.createEmpty();
		} else {
			throw new RuntimeBootException("Icon not available for form " + marker);
		}
	}
	
	public Surface getFirstIcon() {
		return firstIcon;
	}
	
	public Surface getPreviousIcon() {
		return previousIcon;
	}
	
	public Surface getRepeatIcon() {
		return repeatIcon;
	}
	
	public Surface getShuffleIcon() {
		return shuffleIcon;
	}
	
}
