package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.brineno.app.world2.Territory;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Format, in field order: amount, record, territory, the four range bounds, the number of
 * enlargement steps and per step its level, its costs (count, then record key and amount) and
 * its invention key, the three pillage values, the drought effect. The record, territory and
 * inventions are stored by key and looked up again through the MapAccess on read; a null key
 * stands for none.
 */
final class OutputComponentSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, MapAccess access, OutputComponent info) throws IoException {
		out.writeInt(info.amount);
		ByteValue.SERIALIZER.write(out, info.record != null ? info.record.getKey() : null);
		ByteValue.SERIALIZER.write(out, info.target != null ? info.target.getKey() : null);
		out.writeInt(info.temperatureMin);
		out.writeInt(info.temperatureMax);
		out.writeInt(info.groundwaterMin);
		out.writeInt(info.groundwaterMax);
		out.writeInt(info.enlargeLevels.length);
		for (int i = 0; i < info.enlargeLevels.length; i++) {
			out.writeInt(info.enlargeLevels[i]);
			OrderedMap costs = info.enlargeCosts[i];
			out.writeInt(costs.size());
			for (int j = 0; j < costs.size(); j++) {
				Record key = (Record) costs.keyAt(j);
				ByteValue.SERIALIZER.write(out, key != null ? key.getKey() : null);
				out.writeInt(((Integer) costs.valueAt(j)).intValue());
			}
			BuildingType invention = info.enlargeInventions[i];
			ByteValue.SERIALIZER.write(out, invention != null ? invention.getKey() : null);
		}
		out.writeInt(info.pillageA);
		out.writeInt(info.pillageB);
		out.writeInt(info.pillageC);
		out.writeInt(info.droughtEffect);
	}

	protected OutputComponent read(OpReader in, MapAccess access, int version) throws IoException {
		OutputComponent info = new OutputComponent();
		info.amount = in.readInt();
		info.record = readRecord(in, access);
		info.target = readTerritory(in, access);
		info.temperatureMin = in.readInt();
		info.temperatureMax = in.readInt();
		info.groundwaterMin = in.readInt();
		info.groundwaterMax = in.readInt();
		int steps = in.readInt();
		info.enlargeLevels = new int[steps];
		info.enlargeCosts = new OrderedMap[steps];
		info.enlargeInventions = new BuildingType[steps];
		for (int i = 0; i < steps; i++) {
			info.enlargeLevels[i] = in.readInt();
			int count = in.readInt();
			info.enlargeCosts[i] = new OrderedMap(count);
			for (int j = 0; j < count; j++) {
				Record key = readRecord(in, access);
				info.enlargeCosts[i].put(key, Integer.valueOf(in.readInt()));
			}
			ByteValue invention = (ByteValue) ByteValue.SERIALIZER.read(in);
			info.enlargeInventions[i] = invention != null ? access.getInvent(invention) : null;
		}
		info.pillageA = in.readInt();
		info.pillageB = in.readInt();
		info.pillageC = in.readInt();
		info.droughtEffect = in.readInt();
		return info;
	}

	private static Record readRecord(OpReader in, MapAccess access) throws IoException {
		ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(in);
		return key != null ? access.getMatter(key) : null;
	}

	private static Territory readTerritory(OpReader in, MapAccess access) throws IoException {
		ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(in);
		return key != null ? access.getNature(key) : null;
	}

	@Override
	protected Object readValue(OpReader in, Object access, int version) throws IoException {
		return read(in, (MapAccess) access, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object access, Object info) throws IoException {
		write(out, (MapAccess) access, (OutputComponent) info);
	}

}
