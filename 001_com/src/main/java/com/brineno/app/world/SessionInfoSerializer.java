/*
 * Writes and reads a SessionInfo field by field, under tag 4. The reader takes the stored version
 * v and reads the time range only from version 2, the active flag only from version 3 and the size
 * only from version 4, filling defaults otherwise, while the writer always emits every field. All
 * other fields are read unconditionally, in the order they are written.
 */
package com.brineno.app.world;

import com.brineno.app.map.GameDate;
import com.brineno.app.objective.ObjectiveType;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackId;

final class SessionInfoSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 4;
	}
	
	// write
	protected void writeInfo(final OpWriter out, final SessionInfo info) throws IoException {
		Game.SERIALIZER.write(out, info.address);
		
		PackId.serializer.write(out, info.pack);
		
		SemanticVersion.SERIALIZER14.write(out, info.file);
		// readInfo has no matching calls for these markers; it chooses the optional fields by v
		// instead.
		out.writeAltValue(2);  // updated v2
		CalendarTime.serializer.write(out, info.minSpeed);
		CalendarTime.serializer.write(out, info.maxSpeed);
		out.writeAltValue(4);  // updated v4
		out.writeLong(info.size);
		out.writeAltValue(1);  // updated v1
		out.writeString(info.checksum);
		
		Level.SERIALIZER.write(out, info.kind);
		out.writeString(info.fileName);
		
		out.writeString(info.title);
		UserId.serializer.write(out, info.owner);
		out.writeString(info.ownerName);
		out.writeString(info.description);
		Picture2.serializer.write(out, info.picture);
	
		out.writeAltValue(3);  // updated v3
		out.writeBoolean(info.active);
		
		out.writeAltValue(1);  // updated v1
		GameClock.CODEC.write(out, info.state);
		ObjectiveType.SERIALIZER.write(out, info.objective);
		GameClockModel.SERIALIZER.write(out, info.turnSettings);
		
		// The counts are written as ints in the same order SessionInfo.from fills them, and
		// readInfo takes them back in that order.
		out.writeInt(info.tileCount);
		GameDate.SERIALIZER.write(out, info.date);
		
		out.writeInt(info.count);
		out.writeInt(info.flaggedPlayers);
		out.writeInt(info.cityTotal);
		out.writeInt(info.activeCities);
	}

	// read
	protected SessionInfo readInfo(final OpReader in, final int v) throws IoException {
		// The game identity is read first because the constructor needs it and the address field
		// is final.
		SessionInfo info = new SessionInfo((Game) Game.SERIALIZER.read(in));
		info.pack = (PackId) PackId.serializer.read(in);
		info.file = (SemanticVersion) SemanticVersion.SERIALIZER14.read(in);
		// For example, a version 3 stream gets its time range and active flag read, but its size
		// is set to -1.
		if (v >= 2) {
			info.minSpeed = (CalendarTime) CalendarTime.serializer.read(in);
			info.maxSpeed = (CalendarTime) CalendarTime.serializer.read(in);
		} else {
			info.minSpeed = null;
			info.maxSpeed = null;
		}
		if (v >= 4) {
			info.size = in.readLong();
		} else {
			info.size = -1;  // unknown
		}
		info.checksum = in.readString();
		info.kind = (Level) Level.SERIALIZER.read(in);
		info.fileName = in.readString();
		
		info.title = in.readString();
		info.owner = (UserId) UserId.serializer.read(in);
		info.ownerName = in.readString();
		info.description = in.readString();
		info.picture = (Picture2) Picture2.serializer.read(in);
		
		if (v >= 3) {
			info.active = in.readBoolean();
		} else {
			// Older streams carry no active flag, so those entries are treated as inactive.
			info.active = false;  // unknown
		}
		
		info.state = (GameClock) GameClock.CODEC.read(in);
		info.objective = (ObjectiveType) ObjectiveType.SERIALIZER.read(in);
		
		info.turnSettings = (GameClockModel) GameClockModel.SERIALIZER.read(in);
		
		info.tileCount = in.readInt();
		info.date = (GameDate) GameDate.SERIALIZER.read(in);
		
		info.count = in.readInt();
		info.flaggedPlayers = in.readInt();
		info.cityTotal = in.readInt();
		info.activeCities = in.readInt();
		
		return info;
	}

	
	@Override
	protected Object readBody(final OpReader in, final int v) throws IoException {
		return readInfo(in, v);
	}

	@Override
	protected void writeBody(final OpWriter out, final Object object) throws IoException {
		writeInfo(out, (SessionInfo) object);
	}

}
