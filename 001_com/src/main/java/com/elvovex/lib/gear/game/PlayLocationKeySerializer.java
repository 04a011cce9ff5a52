package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class PlayLocationKeySerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Location then profile; read() relies on this exact order.
	 */
	protected void write(BinaryOutput to, PlayLocationKey item) throws IoException {
		PlayLocation.serializer.writeNullable(to, ((ComparablePair)item.getValue()).getFirst());
	    GearConfig.serializer.writeNullable(to, ((ComparablePair)item.getValue()).getSecond());
	}

	/**
	 * Arguments are evaluated left to right, so location is read before profile, matching write().
	 */
	protected PlayLocationKey read(BinaryInput from, int version) {
		return new PlayLocationKey((PlayLocation)PlayLocation.serializer.readValue(from), (GearConfig)GearConfig.serializer.readValue(from));
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayLocationKey)item);
	}

}
