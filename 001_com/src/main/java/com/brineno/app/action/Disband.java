/*
 * Message that disbands one army: create stores the army snapshot's key, the serializer moves that
 * key through a stream, and notification resolves the key back to a piece and removes it, while
 * applying does nothing.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Disband extends Message {

	// codec
	public static final AbstractSerializer SERIALIZER = new DisbandSerializer();
	
	// parts
	
	ByteValue army;
	
	// construction
	
	Disband() {
	}
	
	/** Creates a new disband message. */
	public static Disband create(World world, Snapshot snapshot) {
		// create message
		Disband msg = new Disband();
		// Only the key is kept, so the army is looked up again in the world when the message is
		// notified.
		msg.army = snapshot.getKey();
		return msg;
	}
	
	// getters
	
	@Override
	protected int getTypeId() {
		return 915;
	}

	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	// actions
	
	@Override
	protected void onApply(World world) {
	}
	
	@Override
	protected void onNotify(World world) {
		world.removePiece(getArmy(world));
	}

}
