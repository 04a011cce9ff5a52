/*
 * Message that carries a location key and an array of unit keys, which its serializer writes and
 * reads. resolveTarget turns the location key into a Snapshot through the world, and
 * resolveProvinces maps each unit key to a Province from the world's tiles. Instances are built
 * through the package-private constructor by the serializer, which fills both fields before any
 * resolve call.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

@Deprecated
public final class ConvoyOrder extends Message {
	
	// --------------------------------------------------------------------------
	// Serializer
	
	public static final AbstractSerializer serializer = new ConvoyOrderSerializer();
	
	// --------------------------------------------------------------------------
	// Message
	
	public static ConvoyOrder create(World world, Searcher searcher) {
		return null;
	}
	
	public static ConvoyOrder create(Player commander, World world, Searcher searcher, Snapshot location, Province[] units) {
		throw new RuntimeBootException("Needs implementation: --> also impl. create(...) method above ditto movement-*Count event!!!");
	}
	
	// --------------------------------------------------------------------------
	// Instance
	
	ByteValue location;
	/**
	 * Unit keys in order. resolveProvinces returns provinces at the same indices, and both it and
	 * the serializer's write read its length, so it must be non-null by then.
	 */
	ByteValue[] units;
	
	ConvoyOrder() {
	}
	
	/**
	 * Type id that tells this message apart from the other order messages, each of which returns
	 * its own value.
	 */
	@Override
	protected int getTypeId() {
		return 401;
	}

	public Snapshot getSnapshot(World world, int index) {
		throw new RuntimeBootException("Needs implementation!");
	}
	
	/**
	 * Looks up the snapshot by the key that the serializer restored.
	 */
	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(location);
	}
	
	/**
	 * The result has one entry per key, in the same order; whatever findItem returns for a key is
	 * stored as is, so an empty units array gives an empty result.
	 */
	public Province[] resolveProvinces(World world) {
		Province[] result = new Province[units.length];
		for (int i=0; i<units.length; i++) {
			result[i] = world.getTiles().findItem(units[i]);
		}
		return result;
	}
	
	public Province resolveProvince(World world) {
		throw new RuntimeBootException("Needs implementation!");
	}

	public boolean isReady() {
		throw new RuntimeBootException("Needs implementation!");
	}

	public int getCountAt(int index) {
		throw new RuntimeBootException("Needs implementation!");
	}

	public Snapshot getSnapshotAt(World world, int index) {
		throw new RuntimeBootException("Needs implementation!");
	}

	public int getLimitAt(int index) {
		throw new RuntimeBootException("Needs implementation!");
	}

	public boolean canExecute() {
		throw new RuntimeBootException("Needs implementation!");
	}

	public int getCount() {
		throw new RuntimeBootException("Needs implementation!");
	}

	public int getLimit() {
		throw new RuntimeBootException("Needs implementation!");
	}

	public int getPriority() {
		throw new RuntimeBootException("Needs implementation!");
	}

	public static void apply(World world, Snapshot location, Province[] units) {
		throw new RuntimeBootException("Needs implementation!");
	}

	public static void applyFlagged(World world, Snapshot location,	Province[] units, boolean disembark) {
		throw new RuntimeBootException("Needs implementation!");
	}
	
	@Override
	protected void onApply(World world) {
		throw new RuntimeBootException("Needs implementation!");
	}
	
	@Override
	protected void onNotify(World world) {
		throw new RuntimeBootException("Needs implementation!");
	}
	
}
