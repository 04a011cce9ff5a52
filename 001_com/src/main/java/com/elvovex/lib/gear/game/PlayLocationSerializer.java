package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.boot.error.IoException;

final class PlayLocationSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Only the uid is stored; a null uid is written as null and read back as a location wrapping
	 * null, not as a null location.
	 */
	protected void write(BinaryOutput to, PlayLocation item) throws IoException {
		TimeUid.serializer.writeNullable(to, item.getUid());
	}

	protected PlayLocation read(BinaryInput from, int version) {
		return new PlayLocation((TimeUid)TimeUid.serializer.readValue(from));
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}

	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayLocation)item);
	}
	
}
