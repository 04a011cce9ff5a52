package com.elvovex.lib.gear.account;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Field order here must match read exactly.
 */
class RecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, Record record) throws IoException {
		UserId.serializer.write(output, record.id);
		AccountMode.serializer.write(output, record.state);
		AccountTier.serializer.write(output, record.status);
		AccountFlags.serializer.write(output, record.kind);
		output.writeString(record.name);
		output.writeString(record.title);
		ProxyPict.TYPE.write(output, record.group);
		CalendarTime.serializer.write(output, record.created);
		CalendarTime.serializer.write(output, record.active);
	}

	protected Record read(OpReader input, int version) throws IoException {
		Record record = new Record((UserId)UserId.serializer.read(input));
		record.state = (AccountMode)AccountMode.serializer.read(input);
		record.status = (AccountTier)AccountTier.serializer.read(input);
		record.kind = (AccountFlags)AccountFlags.serializer.read(input);
		record.name = input.readString();
		record.title = input.readString();
		record.group = (ProxyPict)ProxyPict.TYPE.read(input);
		record.created = (CalendarTime)CalendarTime.serializer.read(input);
		record.active = (CalendarTime)CalendarTime.serializer.read(input);
		return record;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		write(output, (Record)object);
	}

}
