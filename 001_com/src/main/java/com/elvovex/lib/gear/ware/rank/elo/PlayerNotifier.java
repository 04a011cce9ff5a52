/*
 * This is the default listener set by EloTable.create(); showing a user opens that user's profile
 * view on the current game client.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.model.player.profile.ProfileView;

final class PlayerNotifier implements PlayerListener {
	@Override
	public void show(final UserId user) {
		ProfileView.open(GameClient.current(), user);
	}
}
