package com.brineno.app.messages;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Base type for all game messages; each subclass needs a unique type id that MessageSerializer
 * maps in both directions.
 */
public abstract class Message {

	/**
	 * Shared codec for every Message; new subclasses must be added to it or they cannot be
	 * written.
	 */
	public static final AbstractSerializer serializer = new MessageSerializer();

	protected Message() {
	}
	
	protected abstract int getTypeId();
	
	/**
	 * Apply first, then commit, so notifications and map invalidation see the updated world.
	 */
	public final void process(World world) {
		applyTo(world);
		commit(world);
	}
	
	public final void applyTo(World world) {
		onApply(world);
	}
	
	/**
	 * The players' views of the map are rebuilt after notifying, on every commit, even when
	 * onApply changed nothing.
	 */
	public final void commit(World world) {
		onNotify(world);
		world.updateUnitStates();
	}
	
	protected abstract void onApply(World world);
	
	protected abstract void onNotify(World world);
}
