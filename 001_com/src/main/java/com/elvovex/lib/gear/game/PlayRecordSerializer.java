package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class PlayRecordSerializer extends AbstractCodec {
	
	/**
	 * Format version 2; version 1 data lacks the offset field.
	 */
	@Override
	protected int getBits() {return 2;}

	protected void write(BinaryOutput to, PlayRecord item) throws IoException {
		PlayLocationKey.serializer.writeNullable(to, item.key);
		DateTime.serializer.writeNullable(to, item.date);
		to.writeNullableLong(item.startTime);
		GearConfig.serializer.writeNullable(to, item.profile);
		to.writeNullableLong(item.endTime);
		// Offset is marked as a version 2 field; older readers and version 1 data skip it. The
		// marker is reset to 1 for the fields after it.
		to.markVersion(2);
		to.writeLong(item.offset);
		to.markVersion(1);
		to.writeLong(item.elapsed);
		to.writeLong(item.length);
	}

	protected PlayRecord read(BinaryInput from, int version) {
		PlayRecord item = new PlayRecord((PlayLocationKey)PlayLocationKey.serializer.readValue(from));
		item.date = (DateTime)DateTime.serializer.readValue(from);
		item.startTime = from.readNullableLong();
		item.profile = (GearConfig)GearConfig.serializer.readValue(from);
		item.endTime = from.readNullableLong();
		// Version 1 streams have no offset, so it defaults to 0; elapsed and length follow in both
		// versions.
		if (version >= 2) {
			item.offset = from.readLong();
		} else {
			item.offset = 0;
		}
		item.elapsed = from.readLong();
		item.length = from.readLong();
		return item;
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayRecord)item);
	}

}
