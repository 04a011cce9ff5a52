/*
 * Sends a player's request to add an entry, enabled or disabled, to the world's negotiation.
 * create accepts only a player acting for themselves who is not the negotiation partner and whom
 * isOfferable accepts; apply resolves the player key and calls addEntry with the flag.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ToggleAction extends Message {
	
	public static final AbstractSerializer SERIALIZER = new ToggleActionSerializer();
	
	ByteValue ref;
	boolean enabled;
	
	ToggleAction() {
	}
	
	/**
	 * Runs three checks in order: the caller must be the target, must not be the current partner,
	 * and must be reported as offerable; any failure returns null.
	 */
	public static ToggleAction create(Player player, World world, Player target, boolean enabled) {
		// check player privileges...
		if (!player.equals(target)) {
			return null;
		}
		
		// check policy...
		if (player.equals(world.getTiles().getNegotiation().getPartner())) {
			return null;
		}
		if (!world.getTiles().getNegotiation().isOfferable(world, target)) {
			return null;
		}
		
		// return object...
		ToggleAction message = new ToggleAction();
		// The player's own key is stored; because player equals target at this point, it also
		// names the target.
		message.ref = player.getKey();
		message.enabled = enabled;

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 514;
	}
	
	public Player getPlayer(World world) {
		return world.getPlayerByKey(ref);
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public static void execute(World world, Player target, boolean enable) {
		world.getTiles().getNegotiation().addEntry(world, target, enable);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getPlayer(world), isEnabled());
	}

	@Override
	protected void onNotify(World world) {
	}

}
