package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.network.Priority;

/**
 * Hub button that opens the list of the player's own games; it is shown bold.
 */
class GamesButton extends MenuItem2 {

	final MultiplayerHub hub;
	
	GamesButton(MultiplayerHub hub, String title, int color, int slot, boolean bold) {
		super(title, color, slot,  bold);
		this.hub = hub;
	}

	@Override
	protected void onSelect(Component builder) {
		// The hub is passed as parent, so the games menu returns to it.
		hub.switchTo(new GamesMenu(hub)); // open my game list
	}

	@Override
	public String getTooltip() {
		// The tooltip is the joined/total label of the foreground room set; with none there is no
		// tooltip.
		RoomSet status = BrineNoApp.getSettings().getManager().getGames().getJoinedGames(Priority.FG);
		if (status != null) {
			return status.getStatus().getLabel();			
		} else {
			return null;
		}
	}
	
}
