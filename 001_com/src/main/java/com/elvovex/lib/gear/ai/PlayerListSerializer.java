package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.collection.ValueMap;
import com.elvovex.lib.core.data.stream.Reader;
import com.elvovex.lib.core.data.stream.Writer;
import com.elvovex.lib.gear.account.GearConfig;

final class PlayerListSerializer extends AbstractCodec {
	
	PlayerListSerializer() {
		super();
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeList(Writer writer, PlayerList list) throws IoException {
		writer.writeInt(list.entries.size());
		int count = list.entries.size();
		for (int i=0; i<count; i++) {
			GearConfig user = (GearConfig)list.entries.getKey(i);
			GearConfig.serializer.writeNullable(writer, user);
			writer.writeString((String)list.entries.get(user));
		}
	}
	
	protected PlayerList readList(Reader reader, int bits) {
		PlayerList result = new PlayerList();
		
		int count = reader.readInt();
		if (count < 0) {
			throw new IllegalArgumentException("Invalid player count: " + count);
		}
		result.entries = new ValueMap(Math.min(count, 16));
		for (int i=0; i<count; i++) {
			result.entries.put(GearConfig.serializer.readValue(reader), reader.readString());
		}
		
		return result;
	}

	@Override
	protected Object readData(Reader reader, int bits) {
		return readList(reader, bits);
	}

	@Override
	protected void writeData(Writer writer, Object object) throws IoException {
		writeList(writer, (PlayerList)object);
	}

}
