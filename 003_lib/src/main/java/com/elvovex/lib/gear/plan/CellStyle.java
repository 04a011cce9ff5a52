/*
 * Serializes a Plan to an OpWriter and rebuilds it from an OpReader, writing each field in one
 * fixed order and reading the fields back in that same order. Nested values go through their own
 * types' serializers, while strings, ints, longs and the boolean use the stream's primitive calls.
 * writeBody and readBody are the AbstractSerializer overrides; they cast the untyped object and
 * hand off to writePlan and readPlan.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.room.RoomKey;

class CellStyle extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The order of these writes is the stream layout. Any field added, removed or moved must be
	 * changed at the same place in readPlan, or every later field would be read from the wrong
	 * bytes. Plan's fields are read directly, so this class must stay in Plan's package.
	 */
	protected void writePlan(OpWriter out, Plan table) throws IoException {
		PlanRef.serializer.write(out, table.planRef);
		UserId.serializer.write(out, table.host);
		out.writeString(table.name);
		out.writeString(table.info);
		Picture2.serializer.write(out, table.picture);
		out.writeInt(table.size);
		out.writeString(table.subtitle);
		GameSetupBase.serializer.write(out, table.form);
		GameConfig.serializer.write(out, table.rule);
		UserId.serializer.write(out, table.sponsor);
		out.writeString(table.sponsorName);
		out.writeString(table.sponsorTitle);
		Picture2.serializer.write(out, table.extra);
		out.writeInt(table.count);
		out.writeString(table.link);
		out.writeBoolean(table.enabled);
		
		Level.SERIALIZER.write(out, table.kind);
		TableRef.serializer.write(out, table.ware);
		RoomKey.serializer.write(out, table.room);
		CronSchedule.serializer.write(out, table.cron);
		out.writeLong(table.prepTime);
		out.writeLong(table.lastRun);
		out.writeLong(table.deadline);
		CalendarTime.serializer.write(out, table.lastGame);
		
		Key2.SERIALIZER.write(out, table.schedule);
		CalendarTime.serializer.write(out, table.gameBase);
		CalendarTime.serializer.write(out, table.gameCopy);
	}

	/**
	 * The plan reference is read first because the Plan constructor needs it. Every other field is
	 * then assigned in the same order that writePlan uses.
	 */
	protected Plan readPlan(OpReader in, int version) throws IoException {
		Plan obj = new Plan((PlanRef) PlanRef.serializer.read(in));
		obj.host = (UserId) UserId.serializer.read(in);
		obj.name = in.readString();	
		obj.info = in.readString();
		obj.picture = (Picture2) Picture2.serializer.read(in);
		obj.size = in.readInt();
		obj.subtitle = in.readString();
		obj.form = (GameSetupBase) GameSetupBase.serializer.read(in);
		obj.rule = (GameConfig) GameConfig.serializer.read(in);
		obj.sponsor = (UserId) UserId.serializer.read(in);
		obj.sponsorName = in.readString();
		obj.sponsorTitle = in.readString();
		obj.extra = (Picture2) Picture2.serializer.read(in);
		obj.count = in.readInt();
		obj.link = in.readString();
		obj.enabled = in.readBoolean();
		
		obj.kind = (Level) Level.SERIALIZER.read(in);
		obj.ware = (TableRef) TableRef.serializer.read(in);
		obj.room = (RoomKey) RoomKey.serializer.read(in);
		obj.cron = (CronSchedule) CronSchedule.serializer.read(in);
		obj.prepTime = in.readLong();
		obj.lastRun = in.readLong();
		obj.deadline = in.readLong();
		obj.lastGame = (CalendarTime) CalendarTime.serializer.read(in);
		
		obj.schedule = (Key2) Key2.SERIALIZER.read(in);
		obj.gameBase = (CalendarTime) CalendarTime.serializer.read(in);
		obj.gameCopy = (CalendarTime) CalendarTime.serializer.read(in);
		
		return obj;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readPlan(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		// The cast throws ClassCastException when the object is not a Plan, before any bytes are
		// written.
		this.writePlan(out, (Plan) obj);
	}
}
