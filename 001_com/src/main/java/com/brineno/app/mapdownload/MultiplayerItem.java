package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.room.join.RoomSet;

/**
 * Multiplayer slot; its subtitle shows the online player count.
 */
class MultiplayerItem extends MenuItem2 {

	String onlineText = null;
	/**
	 * Starts at 0, so the first count of 0 leaves the text null without an update.
	 */
	long lastOnlineCount = 0;

	final HomeMenu parent;

    MultiplayerItem(HomeMenu parent, String title, int color, int slot, boolean available) {
		super(title, color, slot, available);
		this.parent = parent;
	}

	@Override
	protected void onSelect(Component item) {
        BrineNoApp.getSettings().open(new MultiplayerOnlineAction(this));
	}

	/**
	 * The text is localized again only when the count changes. For example, a move from 0 to 12
	 * sets "Online: 12", and a move back to 0 clears it.
	 */
	@Override
	protected String getSubtitle() {
	    // have new data if needed?
        long count = BrineNoApp.getSettings().getManager().getHost().getLastRefreshTime();
	    if (count != lastOnlineCount) {
	        // have new count: update
	        lastOnlineCount = count;
	        if (count > 0) {
                onlineText = Messages.translateFormat("OnlineX[i18n]: Online: {0}", count);
	        } else {
	            onlineText = null;
	        }
	    }
	    
        return onlineText;
	}

	/**
	 * The joined/total label of the background room set; null when there is none.
	 */
	@Override
	public String getTooltip() {
		// get the status of the joined games
		RoomSet status = BrineNoApp.getSettings().getManager().getGames().getJoinedGames(Priority.BG);
		if (status != null) {
			// return tooltip
			return status.getStatus().getLabel();
		} else {
			return null;
		}
	}

}
