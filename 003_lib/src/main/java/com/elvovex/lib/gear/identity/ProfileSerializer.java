/*
 * Writes each profile field in a fixed order and reads them back in that order, using nested
 * serializers for object fields and primitive calls for strings, numbers and flags. The read side
 * must consume fields in exactly the order the write side emits them, since reads are sequential.
 * Reading branches on the stream version: fields added in later versions are read only when the
 * version is high enough and otherwise take defaults.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.Step;
import com.elvovex.lib.gear.timeline.codec.Timeline;
import com.elvovex.lib.gear.plan.PlanMode;
import com.elvovex.lib.gear.account.UserId;

class ProfileSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// 4 is the highest version that any branch in read checks.
		return 4;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Profile)object);
	}

	protected void write(OpWriter out, Profile obj) throws IoException {
		Play.SERIALIZER.write(out, obj.owner);
		out.writeBoolean(obj.active);
		UserId.serializer.write(out, obj.identity);
		out.writeString(obj.nickname);
		out.writeString(obj.realName);
		Picture2.serializer.write(out, obj.pict);
		out.writeInt(obj.level);
		out.writeString(obj.title);
		GameSetupBase.serializer.write(out, obj.status);
		GameConfig.serializer.write(out, obj.stats);
		GameSettings.serializer18.write(out, obj.badge);
		Step.serializer.write(out, obj.plate);
		Timeline.codec.write(out, obj.timeline);
		out.writeAltValue(2);
		CalendarTime.SERIALIZER.write(out, obj.firstSeen);
		out.writeAltValue(1);
		CalendarTime.SERIALIZER.write(out, obj.lastSeen);
		out.writeAltValue(4);
		out.writeBoolean(obj.flagged);
		out.writeAltValue(1);
		out.writeAltValue(3);
		PlanMode.serializer.write(out, obj.settings);
		out.writeAltValue(1);
		out.writeLong(obj.counter);
		CalendarTime.SERIALIZER.write(out, obj.anchor);
		CalendarTime.SERIALIZER.write(out, obj.secondary);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected Profile read(OpReader in, int version) throws IoException {
		// The owner comes first because the constructor requires it and the field is final.
		Profile profile = new Profile((Play)Play.SERIALIZER.read(in));
		profile.active = in.readBoolean();
		profile.identity = (UserId)UserId.serializer.read(in);
		profile.nickname = in.readString();
		profile.realName = in.readString();
		profile.pict = (Picture2)Picture2.serializer.read(in);
		profile.level = in.readInt();
		profile.title = in.readString();
		profile.status = (GameSetupBase)GameSetupBase.serializer.read(in);
		profile.stats = (GameConfig)GameConfig.serializer.read(in);
		profile.badge = (GameSettings)GameSettings.serializer18.read(in);
		profile.plate = (Step)Step.serializer.read(in);
		profile.timeline = (Timeline)Timeline.codec.read(in);
		// Streams below version 2 carry no first-seen time, so it stays null.
		if (version >= 2) profile.firstSeen = (CalendarTime)CalendarTime.SERIALIZER.read(in); else profile.firstSeen = null;
		profile.lastSeen = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		// Before version 4 there is no flag and it defaults to false; for example, a version 3
		// stream reads first-seen and settings but not the flag.
		if (version >= 4) profile.flagged = in.readBoolean(); else profile.flagged = false;
		// Before version 3 the settings fall back to PlanMode.NONE rather than null.
		if (version >= 3) profile.settings = (PlanMode)PlanMode.serializer.read(in); else profile.settings = PlanMode.NONE;
		// The last three fields have no version gate and are read in every version.
		profile.counter = in.readLong();
		profile.anchor = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		profile.secondary = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		return profile;
	}
	
}
