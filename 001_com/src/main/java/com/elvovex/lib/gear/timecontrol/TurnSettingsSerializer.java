package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.base.locale.time.term.Term;
import com.elvovex.lib.boot.error.IoException;

/**
 * Format version 3; each since(n) marks the version that added the next field, and read must
 * mirror that order.
 */
final class TurnSettingsSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 3;
	}

	protected void write(CodecOutput stream, TurnSettings info) throws IoException {
		TurnType.serializer.writeNullable(stream, info.type);
		stream.since(2);
		stream.writeLong(info.start);
		stream.since(1);
		stream.writeLong(info.span);
		stream.since(3);
		stream.writeInt(info.rate);
		stream.since(1);
		Term.serializer.writeNullable(stream, info.term);
		TimeControl.serializer.writeNullable(stream, info.last);
	}

	protected TurnSettings read(CodecInput stream, int bits) {
		TurnSettings info = new TurnSettings();
		info.type = (TurnType) TurnType.serializer.readValue(stream);
		// Data written before version 2 has no start; it defaults to 0.
		if (bits >= 2) {
			info.start = stream.readLong();
		} else {
			info.start = 0L;
		}
		info.span = stream.readLong();
		// Data written before version 3 has no rate; it defaults to 100 (1:1).
		if (bits >= 3) {
			info.rate = stream.readInt();
		} else {
			info.rate = 100; // default = 1:1
		}
		// Term and last are read back as written and may be null, bypassing the setter checks.
		info.term = (Term) Term.serializer.readValue(stream);
		info.last = (TimeControl) TimeControl.serializer.readValue(stream);
		return info;
	}

	@Override
	protected Object readData(CodecInput stream, int bits) {
		return read(stream, bits);
	}

	@Override
	protected void writeData(CodecOutput stream, Object value) throws IoException {
		this.write(stream, (TurnSettings) value); 
	}
	
}
