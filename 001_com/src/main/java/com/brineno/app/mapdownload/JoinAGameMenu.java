package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.timecontrol.Speed;
import com.elvovex.lib.gear.game.match.view.GameListPanel;
import com.elvovex.lib.gear.game.match.view.ListMode;

/**
 * Lists games open to join for the two speeds chosen in the join dialog.
 */
public final class JoinAGameMenu extends SlotScreen {

	private final Speed x;
	private final Speed y;

	public JoinAGameMenu(SlotScreen parent, Speed x, Speed y) {
		super("JoinAGame[i18n]: Join a Game", parent);
		this.x = x;
		this.y = y;
	}

    @Override
	public boolean accepts(Context builder) {
		// Uses JOIN_TB mode; the last flag is false here, unlike the true in GamesMenu.
		GameListPanel listing = new GameListPanel(BrineNoApp.getSettings(), ListMode.JOIN_TB, x, y, null, true, false);
		builder.addContent(listing.withListener(new JoinAGameListener(this)), true);
		
		return true;
	}

}
