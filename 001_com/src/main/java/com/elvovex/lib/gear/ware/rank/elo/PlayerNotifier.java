package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.app.state.Sessions;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.model.player.profile.ProfileView;

/**
 * Default listener set by EloTable.create(); opens the profile in the current session.
 */
final class PlayerNotifier implements PlayerListener {
	@Override
	public void show(final GearConfig user) {
		ProfileView.open(Sessions.current(), user);
	}
}
