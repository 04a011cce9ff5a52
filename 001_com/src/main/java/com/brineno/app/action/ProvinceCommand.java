/*
 * A message that sets a player's luxury rate to a PercentLevel. create accepts only the acting
 * player as the selected one, and stores that player's key with the level. onApply looks the
 * player up by key in the world and passes the level to applyLuxuryRate. ProvinceCommandCodec
 * encodes the command.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ProvinceCommand extends Message {
	public static final AbstractSerializer CODEC = new ProvinceCommandCodec();
	
	ByteValue province;
	PercentLevel resources;

	ProvinceCommand() {}

	/**
	 * Creates the level command.
	 */
	public static ProvinceCommand create(final Player player, final World world, final Searcher searcher, final Player selected, final PercentLevel resources) {
		
		// only the player itself may be selected
		if (selected != null) {
			// If another player is selected, or none is, the result is null.
			if (selected.equals(player)) {
				final ProvinceCommand data = new ProvinceCommand();
				data.province = selected.getKey();
				// The level is stored as given, with no null check and no range check.
				data.resources = resources;
				return data;
			}
		}
		
		return null;
	}

	@Override
	protected int getTypeId() {
		return 304;
	}

	public Player getProvince(final World world) {
		return world.getPlayerByKey(province);
	}
	
	public PercentLevel getResources() {
		return resources;
	}
	
	/**
	 * The world argument is not used here, and the level goes straight to setLuxuryRate.
	 */
	public static void applyLuxuryRate(final World world, final Player player, final PercentLevel level) {
		
		// apply
		player.setLuxuryRate(level);
	}
	
	@Override
	protected void onApply(World world) {
		applyLuxuryRate(world, getProvince(world), getResources());
	}

	@Override
	protected void onNotify(World world) {
		// no notification to be done -> nothing to do here
	}
	
}
