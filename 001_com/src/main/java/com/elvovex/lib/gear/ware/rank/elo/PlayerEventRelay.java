/*
 * Turns table store events into actions. A show request goes to the table's listener when one is
 * set. A kick opens a progress dialog and asks the PlayerSet to kick, with a KickTask to finish
 * the work.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.widget.Dialogs;
import com.elvovex.lib.core.widget.ProgressHandle;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Relays player events of the table store.
 */
class PlayerEventRelay implements PlayerEvents {

	final EloTable table;
	final PlayerSet players;

	PlayerEventRelay(final EloTable table, final PlayerSet players) {
		this.table = table;
		this.players = players;
	}

	@Override
	public void onShow(final GearConfig user) {
		if (table.listener != null) {
			table.listener.show(user);
		}
	}

	@Override
	public void onKick(final GearConfig user) {
        ProgressHandle waiting = Dialogs.showProgress((CharSequence)(Localizer.translate("kicking[i18n]: kicking") + "..."));
		players.kick(new KickTask(this, waiting, user), user);
	}

}
