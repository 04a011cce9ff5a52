package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class PlayKeySerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Writes the address then the profile from the wrapped pair; read() depends on this order.
	 * Each part is written nullable, so a null half survives a round trip.
	 */
	protected void write(BinaryOutput to, PlayKey item) throws IoException {
		GameAddress.serializer.writeNullable(to, ((ComparablePair)item.getValue()).getFirst());
	    GearConfig.serializer.writeNullable(to, ((ComparablePair)item.getValue()).getSecond());
	}

	/**
	 * Argument evaluation order in Java is left to right, so the address is read before the
	 * profile, matching write().
	 */
	protected PlayKey read(BinaryInput from, int version) {
		return new PlayKey((GameAddress)GameAddress.serializer.readValue(from), (GearConfig)GearConfig.serializer.readValue(from));
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayKey)item);
	}

}
