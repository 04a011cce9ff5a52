/*
 * Converts a PlanSpace to and from a stream one field at a time, in a fixed order. The order is:
 * the id, name and references; then the location and the text fields; then the picture, priority,
 * label and four times; and last the owner key. Reading mirrors writing exactly. The class
 * accesses the package-private fields directly, so it must stay in PlanSpace's package.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class PlanSpaceSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Any change to this sequence must be matched in readPlanSpace. If one field is out of step,
	 * every later read is shifted.
	 */
	protected void writePlanSpace(OpWriter out, PlanSpace space) throws IoException {
		PlanSpaceId.serializer.write(out, space.spaceId);
		out.writeString(space.name);
		Level.SERIALIZER.write(out, space.schedule);
		RoomKey.serializer.write(out, space.resource);
		Play.SERIALIZER.write(out, space.calendar);
		
		UserId.serializer.write(out, space.location);
		out.writeString(space.description);
		out.writeString(space.note);
		
		Picture2.serializer.write(out, space.period);
		out.writeInt(space.priority);
		out.writeString(space.label);
		CalendarTime.serializer.write(out, space.startTime);
		CalendarTime.serializer.write(out, space.endTime);
		CalendarTime.serializer.write(out, space.startLimit);
		CalendarTime.serializer.write(out, space.endLimit);
		
		Key2.SERIALIZER.write(out, space.owner);
	}

	protected PlanSpace readPlanSpace(OpReader in, int version) throws IoException {
		// The id is read first because the PlanSpace constructor needs it. The other fields are
		// assigned in the same order that writePlanSpace uses.
		PlanSpace space = new PlanSpace((PlanSpaceId) PlanSpaceId.serializer.read(in));
		space.name = in.readString();
		space.schedule = (Level) Level.SERIALIZER.read(in);
		space.resource = (RoomKey) RoomKey.serializer.read(in);
		space.calendar = (Play) Play.SERIALIZER.read(in);
		
		space.location = (UserId) UserId.serializer.read(in);
		space.description = in.readString();
		space.note = in.readString();
		
		space.period = (Picture2) Picture2.serializer.read(in);
		space.priority = in.readInt();
		space.label = in.readString();
		space.startTime = (CalendarTime) CalendarTime.serializer.read(in);
		space.endTime = (CalendarTime) CalendarTime.serializer.read(in);
		space.startLimit = (CalendarTime) CalendarTime.serializer.read(in);
		space.endLimit = (CalendarTime) CalendarTime.serializer.read(in);
		
		space.owner = (Key2) Key2.SERIALIZER.read(in);
		return space;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readPlanSpace(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		// Passing anything other than a PlanSpace throws ClassCastException before any field is
		// written.
		this.writePlanSpace(out, (PlanSpace) obj);
	}
}
