/*
 * Finishes a player kick on the main thread. On success it reports the kick, drops the player from
 * the table store and from each per-user map, and then rebuilds the rows. On failure it only
 * closes the progress handle and shows the error.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.widget.Dialogs;
import com.elvovex.lib.core.widget.ProgressHandle;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.state.Sessions;
import com.elvovex.lib.gear.account.GearConfig;

class KickTask extends MainThreadVoidCallback {

	final PlayerEventRelay owner;

	final ProgressHandle progress;
	final GearConfig player;

	KickTask(final PlayerEventRelay owner, final ProgressHandle progress, final GearConfig player) {
		this.owner = owner;
		this.progress = progress;
		this.player = player;
	}

	@Override
	public void doDone() {
		progress.close(); // stop progress

		// status update
		Session session = Sessions.current();
		// With no current session the status message is skipped, but the player is still removed.
		if (session != null) {
			session.getStatus().show((CharSequence)Localizer.translate("PlayerKicked[i18n]: Player Kicked"));
		}

		// remove player
		owner.table.getStore().remove(player);
		owner.table.ratings.remove(player);
		owner.table.ranks.remove(player);
		owner.table.categories.remove(player);
		owner.table.tiers.remove(player);

		// update cache
		owner.table.refreshRankings();
	}

	@Override
	public void doError(final Exception e) {
		progress.close(); // stop progress

		// error
		Dialogs.showError(e);
	}

}
