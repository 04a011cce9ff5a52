/*
 * Encodes a MoveEvent as a flat stream and decodes it back. The fields go in this order: the
 * source key, an optional path of keys, the target key, a step count, an attacking flag and a
 * land-tile key. Then come optional defender and attacker lists, in which each key is followed by
 * its damage value. Each optional list is written as its length and then its items, or as -1 when
 * the array is null. Read mirrors write field for field, so the two must change together. The
 * readBody and writeBody overrides are the entry points the base serializer calls.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

import java.util.ArrayList;
import java.util.List;

final class AttackOrderSerializer extends AbstractSerializer {
	
	/**
	 * Returns the same tag as every other order serializer in this package.
	 */
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, MoveEvent event) throws IoException {
		// write data ids
		ByteValue.SERIALIZER.write(writer, event.sourceId);
		// A null path is written as count -1 so read can restore null rather than an empty array;
		// a path of two keys writes 2 followed by those two keys.
		if (event.pathIds != null) {
			writer.writeInt(event.pathIds.length);
			for (int i=0; i<event.pathIds.length; i++) {
				ByteValue.SERIALIZER.write(writer, event.pathIds[i]);
			}
		} else {
			writer.writeInt(-1);
		}
		ByteValue.SERIALIZER.write(writer, event.targetId);
		writer.writeInt(event.stepCount);
		writer.writeBoolean(event.attacking);
		ByteValue.SERIALIZER.write(writer, event.landTileId);
		if (event.defenderIds != null) {
			writer.writeInt(event.defenderIds.length);
			for (int i=0; i<event.defenderIds.length; i++) {
				// defenderDamage is indexed by the defender count, so it must be at least as long
				// as defenderIds.
				ByteValue.SERIALIZER.write(writer, event.defenderIds[i]);
				writer.writeInt(event.defenderDamage[i]);
			}
		} else {
			writer.writeInt(-1);
		}
		// Same pairing as the defender list: each attacker key is followed by its damage, and
		// attackerDamage must be at least as long as attackerIds.
		if (event.attackerIds != null) {
			writer.writeInt(event.attackerIds.length);
			for (int i=0; i<event.attackerIds.length; i++) {
				ByteValue.SERIALIZER.write(writer, event.attackerIds[i]);
				writer.writeInt(event.attackerDamage[i]);
			}
		} else {
			writer.writeInt(-1);
		}
	}
	
	protected MoveEvent read(OpReader reader, int version) throws IoException {
		// read data
		MoveEvent event = new MoveEvent();
		event.sourceId = (ByteValue)ByteValue.SERIALIZER.read(reader);
		int size = reader.readInt();
		// Any negative count restores null, not only -1; a count of 0 gives an empty array, which
		// stays distinct from null.
		if (size >= 0) {
			List<ByteValue> pathIds = new ArrayList<ByteValue>();
			for (int i=0; i<size; i++) {
				pathIds.add((ByteValue)ByteValue.SERIALIZER.read(reader));
			}
			event.pathIds = pathIds.toArray(new ByteValue[pathIds.size()]);
		} else {
			event.pathIds = null;
		}
		event.targetId = (ByteValue)ByteValue.SERIALIZER.read(reader);
		event.stepCount = reader.readInt();
		event.attacking = reader.readBoolean();
		event.landTileId = (ByteValue)ByteValue.SERIALIZER.read(reader);
		size = reader.readInt();
		if (size >= 0) {
			List<ByteValue> defenderIds = new ArrayList<ByteValue>();
			List<Integer> defenderDamage = new ArrayList<Integer>();
			for (int i=0; i<size; i++) {
				defenderIds.add((ByteValue)ByteValue.SERIALIZER.read(reader));
				// Each damage value is read right after its key, matching the paired order that
				// write produces.
				defenderDamage.add(reader.readInt());
			}
			event.defenderIds = defenderIds.toArray(new ByteValue[defenderIds.size()]);
			event.defenderDamage = toIntArray(defenderDamage);
		} else {
			event.defenderIds = null;
			event.defenderDamage = null;
		}
		size = reader.readInt();
		if (size >= 0) {
			List<ByteValue> attackerIds = new ArrayList<ByteValue>();
			List<Integer> attackerDamage = new ArrayList<Integer>();
			for (int i=0; i<size; i++) {
				attackerIds.add((ByteValue)ByteValue.SERIALIZER.read(reader));
				attackerDamage.add(reader.readInt());
			}
			event.attackerIds = attackerIds.toArray(new ByteValue[attackerIds.size()]);
			event.attackerDamage = toIntArray(attackerDamage);
		} else {
			event.attackerIds = null;
			event.attackerDamage = null;
		}

		// return decoded
		return event;
	}
	
	/**
	 * Unboxes the collected values in order; an empty list yields a zero-length array.
	 */
	private static int[] toIntArray(List<Integer> values) {
		int[] result = new int[values.size()];
		for (int i=0; i<result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (MoveEvent)data);
	}
	
}
