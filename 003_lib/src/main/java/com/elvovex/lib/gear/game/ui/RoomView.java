/*
 * Abstract view host for a game room, registered in the view cache under KIND. Subclasses receive
 * the session, room, profile, play state, two keyed lists, three flags and a RoomEventListener.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public abstract class RoomView extends ViewHost {

	/**
	 * RoomViewKind creates the factory for this key, and that factory builds a GameRoundView.
	 */
	public static final ViewKey KIND = new RoomViewKind();

	protected RoomView(ViewCache cache) {
		super(cache);
	}

	public abstract void enter(Session session, GameSession room, Profile profile, PlayState playStatus, KeyedList pools, KeyedList money, boolean rated, boolean observers, boolean turn);

	public abstract void setListener(RoomEventListener listener);

}
