/*
 * A message that links a player to a notification entry, or clears that link. create builds the
 * command only when the selected player is the acting player, and stores both as keys. onApply
 * resolves the keys against the world and calls applyArmy. applyArmy drops the old entry's
 * back-reference to the player before setting the new entry. ArmyCommandCodec encodes the command
 * for sending.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Notification;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ArmyCommand extends Message {
	public static final AbstractSerializer CODEC = new ArmyCommandCodec();
	
	ByteValue province;
	ByteValue army;
	
	ArmyCommand() {}
	
	/**
	 * Creates the army command.
	 */
	public static ArmyCommand create(final Player player, final World world, final Searcher searcher, final Player selected, final Notification trade) {
		
		if (selected != null) {
			// If another player is selected, or none is, no command is made and null is returned.
			if (selected.equals(player)) {
				final ArmyCommand data = new ArmyCommand();
				data.province = selected.getKey();
				
				if (trade != null) {
					data.army = trade.getKey();
				}
				else {
					data.army = null;
				}
				
				return data;
			}
		}
		
		return null;
	}

	@Override
	protected int getTypeId() {
		return 307;
	}

	public Player getProvince(final World world) {
		return world.getPlayerByKey(province);
	}
		
	public Notification getArmy(final World world) {
		// A null key stands for no entry and resolves to null, so applyArmy then sets the player's
		// diplomacy to null.
		if (army != null) {
			return world.getNotificationByKey(army);
		}
		else {
			return null;
		}
	}

	/**
	 * Assigns the given entry to the player, detaching the previous one.
	 */
	public static void applyArmy(final World world, final Player player, final Notification trade) {
		
		// detach previous (if it points back to the player)
		Notification current = player.getDiplomacy();
		// The old entry is detached only while it still points back to this player, so an entry
		// already owned by another player keeps that owner.
		if ((current != null) && (player.equals(current.getPlayer()))) {
			current.setPlayer(null);
		}
		
		// set new
		player.setDiplomacy(trade);
	}
	
	@Override
	protected void onApply(World world) {
		// Both lookups use the world passed here, so the keys must exist in that world when the
		// command is applied.
		applyArmy(world, getProvince(world), getArmy(world));
	}

	@Override
	protected void onNotify(World world) {
		// nothing to do here
	}
	
}
