package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ranking.ledger.entry.PageSet;
import com.elvovex.lib.gear.timecontrol.TurnState;

final class PlayEntrySerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Field order here is the wire format and must match read() one to one. Strings go through
	 * writeString directly, while object fields use writeNullable so null values round-trip.
	 */
	protected void write(BinaryOutput to, PlayEntry item) throws IoException {
		GameAddress.serializer.writeNullable(to, item.source);
		PlayLocation.serializer.writeNullable(to, item.location);
		GearConfig.serializer.writeNullable(to, item.profile);
		to.writeString(item.title);
		to.writeString(item.artist);
		Picture.serializer.writeNullable(to, item.key);
		to.writeInt(item.count);
		to.writeString(item.url);
		to.writeLong(item.startTime);
		to.writeLong(item.endTime);
		TurnState.serializer.writeNullable(to, item.state);
		PageSet.serializer.writeNullable(to, item.info);
		to.writeLong(item.timestamp);
		DateTime.serializer.writeNullable(to, item.startDate);
		DateTime.serializer.writeNullable(to, item.endDate);
	}

	/**
	 * Source comes first because it is the constructor argument; every following read must stay in
	 * the same order as write(), or later fields decode from the wrong bytes.
	 */
	protected PlayEntry read(BinaryInput from, int version) {
		PlayEntry item = new PlayEntry((GameAddress)GameAddress.serializer.readValue(from));
		item.location = (PlayLocation)PlayLocation.serializer.readValue(from);
		item.profile = (GearConfig)GearConfig.serializer.readValue(from);
		item.title = from.readString();
		item.artist = from.readString();
		item.key = (Picture)Picture.serializer.readValue(from);
		item.count = from.readInt();
		item.url = from.readString();
		item.startTime = from.readLong();
		item.endTime = from.readLong();
		item.state = (TurnState)TurnState.serializer.readValue(from);
		item.info = (PageSet)PageSet.serializer.readValue(from);
	    item.timestamp = from.readLong();
		item.startDate = (DateTime)DateTime.serializer.readValue(from);
		item.endDate = (DateTime)DateTime.serializer.readValue(from);
		return item;
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayEntry)item);
	}

}
