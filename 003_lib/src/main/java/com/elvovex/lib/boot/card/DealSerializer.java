package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

class DealSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The field order here (percent, start, end) must match read exactly. Changing it needs a new
	 * version.
	 */
	protected void write(OpWriter writer, Deal target) throws IoException {
		writer.writeInt(target.percent);
		CalendarTime.serializer.write(writer, target.start);
		CalendarTime.serializer.write(writer, target.end);
	}

	/**
	 * The version is not consulted, so every stored stream is read as the version 1 layout. Fields
	 * are set directly, which skips the -100 check in create.
	 */
	protected Deal read(OpReader reader, int version) throws IoException {
		Deal target = new Deal();
		target.percent = reader.readInt();
		target.start = (CalendarTime) CalendarTime.serializer.read(reader);
		target.end = (CalendarTime) CalendarTime.serializer.read(reader);
		return target;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object target) throws IoException {
		write(writer, (Deal) target);
	}

}
