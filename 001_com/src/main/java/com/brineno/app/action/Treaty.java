/*
 * Records two players, an updater and an admin, by key, and either may be null at creation.
 * Neither onApply nor onNotify changes the world, so the message only carries the pair for callers
 * of getFirst and getSecond.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Treaty extends Message {

    public static final AbstractSerializer serializer32 = new TreatySerializer();
	
    public static Treaty create(World world, Player updater, Player admin) {
		Treaty update = new Treaty();
		update.firstId = updater != null ? updater.getKey() : null;
		update.secondId = admin != null ? admin.getKey() : null;
		return update;
	}
	
	ByteValue firstId;
    ByteValue secondId;

    Treaty() {
    }
    
    @Override
    protected int getTypeId() {
    	return 918;
    }
    
	/**
	 * Unlike create, no null check is made before the lookup.
	 */
	public Player getFirst(World world) {
		return world.getPlayerByKey(firstId);
	}

	public Player getSecond(World world) {
		return world.getPlayerByKey(secondId);
	}

	@Override
	protected void onApply(World world) {
    }

    @Override
    protected void onNotify(World world) {
	}
	
}
