/*
 * Encodes a Record as its TableRef, owner, title string, GameSettings, Key2 slot, then the left
 * and right times, and decodes them in the same order. The ref is read first because Record takes
 * it in its constructor and keeps it final; the other fields are assigned afterwards.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameSettings;

class RecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeRecord(OpWriter out, Record value) throws IoException {
		TableRef.serializer.write(out, value.ref);
		UserId.serializer.write(out, value.owner);
		// The title goes through the writer's own string method rather than a nested serializer.
		out.writeString(value.title);
		GameSettings.serializer18.write(out, value.state);
		Key2.SERIALIZER.write(out, value.slot);
		CalendarTime.serializer.write(out, value.left);
		CalendarTime.serializer.write(out, value.right);
	}
	
	protected Record readRecord(OpReader i, int version) throws IoException {
		// Order must match writeRecord exactly, since fields are told apart only by position; the
		// version argument is not used.
		Record result = new Record((TableRef) TableRef.serializer.read(i));
		result.owner = (UserId) UserId.serializer.read(i);
		result.title = i.readString();
		result.state = (GameSettings) GameSettings.serializer18.read(i);
		result.slot = (Key2) Key2.SERIALIZER.read(i);
		result.left = (CalendarTime) CalendarTime.serializer.read(i);
		result.right = (CalendarTime) CalendarTime.serializer.read(i);
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRecord(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeRecord(out, (Record) o);
	}
	
}
