package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.serial.stream.BinaryReader;
import com.elvovex.lib.data.serial.stream.BinaryWriter;
import com.elvovex.lib.ids.Octet;

import java.util.ArrayList;
import java.util.List;

final class AttackOrderSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(BinaryWriter writer, MoveEvent event) throws IoException {
		// write data ids
		Octet.serializer.writeNullable(writer, event.sourceId);
		if (event.pathIds != null) {
			writer.writeInt(event.pathIds.length);
			for (int i=0; i<event.pathIds.length; i++) {
				Octet.serializer.writeNullable(writer, event.pathIds[i]);
			}
		} else {
			writer.writeInt(-1);
		}
		Octet.serializer.writeNullable(writer, event.targetId);
		writer.writeInt(event.stepCount);
		writer.writeBoolean(event.attacking);
		Octet.serializer.writeNullable(writer, event.landTileId);
		if (event.defenderIds != null) {
			writer.writeInt(event.defenderIds.length);
			for (int i=0; i<event.defenderIds.length; i++) {
				Octet.serializer.writeNullable(writer, event.defenderIds[i]);
				writer.writeInt(event.defenderDamage[i]);
			}
		} else {
			writer.writeInt(-1);
		}
		if (event.attackerIds != null) {
			writer.writeInt(event.attackerIds.length);
			for (int i=0; i<event.attackerIds.length; i++) {
				Octet.serializer.writeNullable(writer, event.attackerIds[i]);
				writer.writeInt(event.attackerDamage[i]);
			}
		} else {
			writer.writeInt(-1);
		}
	}
	
	protected MoveEvent read(BinaryReader reader, int version) {
		// read data
		MoveEvent event = new MoveEvent();
		event.sourceId = (Octet)Octet.serializer.readValue(reader);
		int size = reader.readInt();
		if (size >= 0) {
			List<Octet> pathIds = new ArrayList<Octet>();
			for (int i=0; i<size; i++) {
				pathIds.add((Octet)Octet.serializer.readValue(reader));
			}
			event.pathIds = pathIds.toArray(new Octet[pathIds.size()]);
		} else {
			event.pathIds = null;
		}
		event.targetId = (Octet)Octet.serializer.readValue(reader);
		event.stepCount = reader.readInt();
		event.attacking = reader.readBoolean();
		event.landTileId = (Octet)Octet.serializer.readValue(reader);
		size = reader.readInt();
		if (size >= 0) {
			List<Octet> defenderIds = new ArrayList<Octet>();
			List<Integer> defenderDamage = new ArrayList<Integer>();
			for (int i=0; i<size; i++) {
				defenderIds.add((Octet)Octet.serializer.readValue(reader));
				defenderDamage.add(reader.readInt());
			}
			event.defenderIds = defenderIds.toArray(new Octet[defenderIds.size()]);
			event.defenderDamage = toIntArray(defenderDamage);
		} else {
			event.defenderIds = null;
			event.defenderDamage = null;
		}
		size = reader.readInt();
		if (size >= 0) {
			List<Octet> attackerIds = new ArrayList<Octet>();
			List<Integer> attackerDamage = new ArrayList<Integer>();
			for (int i=0; i<size; i++) {
				attackerIds.add((Octet)Octet.serializer.readValue(reader));
				attackerDamage.add(reader.readInt());
			}
			event.attackerIds = attackerIds.toArray(new Octet[attackerIds.size()]);
			event.attackerDamage = toIntArray(attackerDamage);
		} else {
			event.attackerIds = null;
			event.attackerDamage = null;
		}

		// return decoded
		return event;
	}
	
	private static int[] toIntArray(List<Integer> values) {
		int[] result = new int[values.size()];
		for (int i=0; i<result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}
	
	@Override
	protected Object readData(BinaryReader reader, int version) {
		return read(reader, version);
	}
	
	@Override
	protected void writeData(BinaryWriter writer, Object data) throws IoException {
		write(writer, (MoveEvent)data);
	}
	
}
