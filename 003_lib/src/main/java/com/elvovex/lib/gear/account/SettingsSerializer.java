package com.elvovex.lib.gear.account;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Serializer for access rules; the field order of write and read must match one for one.
 */
final class SettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, Settings rule) throws IoException {
		AccountOwner.serializer.write(out, rule.owner);
		out.writeBoolean(rule.enabled);
		out.writeString(rule.label);
		out.writeString(rule.pattern);
		out.writeString(rule.comment);
		CalendarTime.serializer.write(out, rule.start);
		CalendarTime.serializer.write(out, rule.value);
		CalendarTime.serializer.write(out, rule.fallback);
	}

	protected Settings read(OpReader in, int version) throws IoException {
		Settings rule = new Settings((AccountOwner)AccountOwner.serializer.read(in));
		rule.enabled = in.readBoolean();
		rule.label = in.readString();
		rule.pattern = in.readString();
		rule.comment = in.readString();
		rule.start = (CalendarTime)CalendarTime.serializer.read(in);
		rule.value = (CalendarTime)CalendarTime.serializer.read(in);
		rule.fallback = (CalendarTime)CalendarTime.serializer.read(in);
		return rule;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Settings)object);
	}
}
