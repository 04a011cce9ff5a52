/*
 * Resolver for player accounts in a hidden game. It hides users whenever filtering is off or the
 * session has a player view, names each hidden user after their group in the current world, and
 * takes their picture from the session's findRole.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.CachingAccountFilter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.profile.model.Gender;

/** Private map implementation that only reads from the feed once, then uses cached information. */
class PlayerMap extends CachingAccountFilter {

	final boolean filterActive;
	final LoadCallback owner;
	
	/** Create map. */
	PlayerMap(final LoadCallback owner, final int maxInitialCapacity, final boolean filterActive) {
		super(maxInitialCapacity);
		this.owner = owner;
		this.filterActive = filterActive;
	}

	@Override
	public boolean isAllowed(UserId user) {
		// Unlike ObserverMap, this check ignores the user, so the player's own account and AI
		// players are hidden as well.
		return (! filterActive) || (owner.owner.game.getData() != null);
	}
	
	@Override
	protected String getReplacement(UserId user) {
		GearHandle player = owner.owner.game.getWorld().findGroup(user);
		// Users without a group in the current world fall back to the fixed name.
		return (player != null) ? player.toString() : "anon";
	}

	@Override
	protected ProxyPict createResult(UserId user, Gender result) {
		return owner.owner.game.findRole(user);
	}
	
}
