/*
 * Screen listing joinable rooms within the time-control range x to y picked in the join dialog; a
 * room picked there goes through JoinAGameListener to start the game.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.game.ui.GameJoinType;
import com.elvovex.lib.gear.game.ui.RoomPresenter;

public final class JoinAGameMenu extends SlotScreen {

	/**
	 * Set once in the constructor and passed unchanged to joinWithType each time accepts builds
	 * the page.
	 */
	private final TimeControl x;
	private final TimeControl y;

	public JoinAGameMenu(SlotScreen parent, TimeControl x, TimeControl y) {
		super("JoinAGame[i18n]: Join a Game", parent);
		this.x = x;
		this.y = y;
	}

    @Override
	public boolean accepts(Context builder) {
		RoomPresenter listing = new RoomPresenter().setListener(new JoinAGameListener(this));
		// Uses JOIN_TB with final flags true and false, where the Games page passes true and true.
		listing.joinWithType(BrineNoApp.getSettings(), GameJoinType.JOIN_TB, x, y, null, true, false);
		builder.addContent(listing, true);
		
		return true;
	}

}
