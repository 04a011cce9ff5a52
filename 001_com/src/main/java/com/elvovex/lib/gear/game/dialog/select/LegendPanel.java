package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.InfiniteSchedule;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.Marker;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.game.ui.Icons;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Legend of the game list: one row per kind of game the list marks (ongoing match, single match,
 * tournament, league), with the kind's icon when icons are given and its name. Written from its
 * caller (the games menu's right column).
 */
public class LegendPanel extends WeightedLinearLayout {

	/**
	 * The kinds the game list tells apart by icon (Icons.iconFor), in its order.
	 */
	private static final Marker[] KINDS = {
		InfiniteSchedule.ongoingMatchKind,
		DeadlineSchedule.singleMatchKind,
		TournamentCompetition.tournamentKind,
		LeagueCompetition.leagueKind
	};

	/**
	 * A legend of names only.
	 */
	public LegendPanel() {
		this(null);
	}

	/**
	 * A legend with the given icons (null for names only).
	 */
	public LegendPanel(Icons icons) {
		super(Orientation.VERTICAL, KINDS.length);
		for (int i = 0; i < KINDS.length; i++) {
			TextValue name = new TextValue(Messages.translate(KINDS[i].getKey()));
			if (icons != null) {
				addChild(UiFactory.newSpannedRow(".-",
						UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(icons.iconFor(KINDS[i]))),
						UiFactory.newCellMiddleLeft(name)));
			} else {
				addChild(UiFactory.newCellMiddleLeft(name));
			}
		}
	}

}
