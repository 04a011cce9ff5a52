/*
 * Decides whose clan data is hidden in a hidden game, and supplies the replacement name and a
 * gender-based picture from ThemeRegistry. Caching of the results is left to CachingAccountFilter.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.CachingAccountFilter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.ai.ThemeRegistry;
import com.elvovex.lib.profile.model.Gender;

/** Private map implementation that only reads from the feed once, then uses cached information. */
class ObserverMap extends CachingAccountFilter {

	/** Is game still unknown. */
	final boolean requireWorld;
	final LoadCallback owner;
	
	/** Create map. */
	ObserverMap(final LoadCallback owner, final int maxInitialCapacity, final boolean requireWorld) {
		super(maxInitialCapacity);
		this.owner = owner;
		this.requireWorld = requireWorld;
	}

	@Override
	public boolean isAllowed(UserId user) {
		if (user != null) {
			// A user is hidden only if they are not the logged-in user and not an AI player. When
			// requireWorld is set, the session must also have a player view. GameSession2.getSeat
			// returns null for hidden users, and a null user is never hidden.
			return (!user.equals(owner.owner.game.getEntity().getUser())) && ! AiLevel.isAiPlayer(user) && ((! requireWorld) || (owner.owner.game.getData() != null));
		} else {
			return false;
		}
	}
	
	@Override
	protected String getReplacement(UserId user) {
		// Every hidden user gets the same name.
		return "anon";
	}

	@Override
	protected ProxyPict createResult(UserId user, Gender result) {
		return ThemeRegistry.getView(result);
	}
	
}
