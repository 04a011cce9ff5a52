/*
 * A message that applies a Tech to a player. create returns a command only when the selected
 * player is the acting player, a tech is given and the world reports exactly one active player.
 * The command carries the tech object itself rather than a key. onApply resolves the player by key
 * and lets the tech apply itself through applyTech.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Tech;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class TechCommand extends Message {
	public static final AbstractSerializer CODEC = new TechCommandCodec();
	
	ByteValue province;
	Tech tech;

	TechCommand() {}

	/**
	 * Creates the tech command.
	 */
	public static TechCommand create(final Player player, final World world, final Searcher searcher, final Tech tech, final Player selected) {
		
		if (selected != null) {
			if (selected.equals(player)) {
				if (tech != null) {
					// With no active players, or with two or more, no command is made. For
					// example, a count of 2 returns null.
					if (world.countActivePlayers() == 1) {
						TechCommand data = new TechCommand();
						data.province = player.getKey();
						data.tech = tech;
						return data;
					}
				}
			}
		}
		
		return null;
	}

	@Override
	protected int getTypeId() {
		return 308;
	}

	public Player getProvince(final World world) {
		return world.getPlayerByKey(province);
	}
		
	public Tech getTech() {
		return tech;
	}

	/**
	 * Applies the technology to the player.
	 */
	public static void applyTech(final World world, final Player player, final Tech tech) {
		
		// apply
		tech.apply(world, player);
	}
	
	@Override
	protected void onApply(World world) {
		// getTech returns the stored object, so no world lookup is needed for it.
		applyTech(world, getProvince(world), getTech());
	}

	@Override
	protected void onNotify(World world) {
		// nothing to do here
	}
	
}
