package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The vertical list of joinable games below the filters; it keeps the request it was built for
 * (list type, time control range and flags).
 */
class JoinableGamesLoader extends WeightedLinearLayout {

	final GameListPage owner;
	final TimeControl min;
	final Session session;
	final JoinType type;
	final TimeControl max;
	final boolean rated;
	final boolean guestAllowed;

	JoinableGamesLoader(GameListPage owner, int capacity, TimeControl min, Session session, JoinType type, TimeControl max, boolean rated, boolean guestAllowed) {
		super(QueueSlot.instance, Orientation.VERTICAL, capacity);
		this.owner = owner;
		this.min = min;
		this.session = session;
		this.type = type;
		this.max = max;
		this.rated = rated;
		this.guestAllowed = guestAllowed;
	}

}
