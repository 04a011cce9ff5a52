/*
 * Converts a RoomInfo to and from the library's binary stream through the AbstractSerializer hooks
 * writeBody and readBody. writeRoom always writes the full current layout. readRoom takes a
 * version, skips fields that older versions lack and fills in defaults for them. Both methods must
 * visit fields in exactly the same order and with the same types, so a new field has to go at the
 * same position in both and be gated by a version check in readRoom.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.SecretKey;

class RoomSerializer extends AbstractSerializer {   

	// current format version
	@Override
	protected int getTag() {
		// Format version 4: readRoom gates the secure flag on 4, connected on 3 and the four time
		// and role values on 2, so raising this needs a matching gate for each new field.
		return 1 + 3;
	}   
	
	protected void writeRoom(OpWriter out, RoomInfo room) throws IoException {
		RoomKey.serializer.write(out, room.room);
		UserId.serializer.write(out, room.user);
		out.writeString(room.name);
		out.writeString(room.info);
		Picture2.serializer.write(out, room.pict);
		out.writeInt(room.port);
		out.writeString(room.description);
		// A presence flag keeps null apart from an empty array: null writes only false, while a
		// zero-length array writes true and then a count of 0.
		if (room.hosts != null) {
			out.writeBoolean(true);
			out.writeInt(room.hosts.length);
			for (int i=0; i<room.hosts.length; i++) {
				out.writeString(room.hosts[i]);
			}
		} else {
			out.writeBoolean(false);
		}
		out.writeString(room.path);
		SecretKey.serializer.write(out, room.salt);
		
		// version 4
		out.writeAltValue(1+2+1);
		out.writeBoolean(room.secure);
		
		// version 1
		out.writeAltValue(1);
		Level.SERIALIZER.write(out, room.pictType);
		CalendarTime.serializer.write(out, room.lastSeen);
		out.writeBoolean(room.persistent);
		
		// version 3
		out.writeAltValue(1+1+1);
		out.writeBoolean(room.connected);
		
		// version 1
		out.writeAltValue(1);
		out.writeString(room.nickname);
		// This slot always carries Level.ZERO, and readRoom reads it back and drops it; it has to
		// stay so that later fields keep their positions.
		Level.SERIALIZER.write(out, Level.ZERO);
		out.writeString(room.alias);
		
		// version 2
		out.writeAltValue(1+1);
		out.writeNullableLong(room.startTime);
		out.writeNullableLong(room.endTime);
		out.writeNullableLong(room.startRole);
		out.writeNullableLong(room.endRole);
		
		// version 1
		out.writeAltValue(1);
		// Always a null boolean here; readRoom consumes and drops it to stay aligned with the
		// writer.
		out.writeNullableBoolean(null);
		out.writeLong(room.version);
		CalendarTime.serializer.write(out, room.created);
		CalendarTime.serializer.write(out, room.updated);
	}

	protected RoomInfo readRoom(OpReader in, int version) throws IoException {
		RoomInfo room = new RoomInfo((RoomKey)RoomKey.serializer.read(in));
		room.user = (UserId)UserId.serializer.read(in);
		room.name = in.readString();
		room.info = in.readString();
		room.pict = (Picture2)Picture2.serializer.read(in);
		room.port = in.readInt();
		room.description = in.readString();
		if(in.readBoolean()) {
			room.hosts = new String[in.readInt()];
			for (int i=0; i<room.hosts.length; i++) {
				room.hosts[i] = in.readString();
			}
		} else {
			room.hosts = null;
		}
		room.path = in.readString();
		room.salt = (SecretKey)SecretKey.serializer.read(in);

		// version 4
		if (version >= 4) {
			room.secure = in.readBoolean();
		} else {
			room.secure = true;
		}
		
		// version 1
		room.pictType = (Level)Level.SERIALIZER.read(in);
		room.lastSeen = (CalendarTime)CalendarTime.serializer.read(in);
		room.persistent = in.readBoolean();
		
		// version 3
		if (version >= 3) {
			room.connected = in.readBoolean();
		} else {
			// default
			room.connected = true;
		}

		// version 1
		room.nickname = in.readString();
		Level.SERIALIZER.read(in);
		room.alias = in.readString();

		// version 2
		if (version >= 2) {
			room.startTime = in.readNullableLong();
			room.endTime = in.readNullableLong();
			room.startRole = in.readNullableLong();
			room.endRole = in.readNullableLong();
		} else {
			room.startTime = null;
			room.endTime = null;
			room.startRole = null;
			room.endRole = null;
		}

		// version 1
		in.readNullableBoolean();
		room.version = in.readLong();
		room.created = (CalendarTime)CalendarTime.serializer.read(in);
		room.updated = (CalendarTime)CalendarTime.serializer.read(in);
		
		return room;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRoom(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeRoom(out, (RoomInfo)object);
	}   

}
