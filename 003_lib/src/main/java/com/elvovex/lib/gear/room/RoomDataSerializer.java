/*
 * Writes and reads a RoomData record field by field in a fixed order, and reads older streams by
 * version number so that fields added later take defaults. Every read step must sit at the same
 * position as its write step, or each later field lands in the wrong member. read takes a Level
 * value and one boolean and discards both, and write puts Level.ZERO and false in those slots. The
 * highest version read checks is 9, the same number getTag returns.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Room serializer (structure for storage and transfer) and serialization using the serializer. */
class RoomDataSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 9;
	}

	/**
	 * Each writeAltValue(n) with n above 1 sits right before the field or group that read only
	 * takes when version >= n: 2 before the four times, 3 before visible, 9 before allowGuest, 7
	 * before maxUsers and maxSize, 5 before autoSave, 4 before hidden, 6 before muted and 8 before
	 * archived. Adding a field means adding it at the same position in both methods.
	 */
	protected void write(OpWriter writer, RoomData data) throws IoException {
		writer.writeString(data.key);
		Level.SERIALIZER.write(writer, Level.ZERO);
		writer.writeNullableLong(data.created);
		writer.writeString(data.description);
		writer.writeAltValue(2);
		writer.writeNullableLong(data.joinTime);
		writer.writeNullableLong(data.leaveTime);
		writer.writeNullableLong(data.kickTime);
		writer.writeNullableLong(data.banTime);
		writer.writeAltValue(1);
		writer.writeBoolean(false); // does not appear to be used
		writer.writeBoolean(data.locked);
		writer.writeAltValue(3);
		writer.writeBoolean(data.visible);
		writer.writeAltValue(1);
		writer.writeNullableBoolean(data.allowChat);
		writer.writeNullableBoolean(data.allowVoice);
		writer.writeNullableBoolean(data.allowVideo);
		writer.writeAltValue(9);
		writer.writeNullableBoolean(data.allowGuest);
		writer.writeAltValue(1);
		writer.writeNullableBoolean(data.allowJoin);
		writer.writeNullableBoolean(data.allowLeave);
		writer.writeNullableBoolean(data.allowInvite);
		writer.writeNullableBoolean(data.allowKick);
		writer.writeAltValue(7);
		writer.writeNullableLong(data.maxUsers);
		writer.writeNullableLong(data.maxSize);
		writer.writeAltValue(1);
		Permille.serializer8.write(writer, data.owner);
		Permille.serializer8.write(writer, data.admin);
		writer.writeNullableLong(data.cost);
		writer.writeNullableLong(data.weight);
		writer.writeNullableLong(data.score);
		writer.writeAltValue(5);
		writer.writeNullableBoolean(data.autoSave);
		writer.writeAltValue(1);
		writer.writeAltValue(4);
		writer.writeNullableBoolean(data.hidden);
		writer.writeAltValue(6);
		writer.writeNullableBoolean(data.muted);
		writer.writeAltValue(1);
		writer.writeNullableBoolean(data.frozen);
		writer.writeAltValue(8);
		writer.writeNullableBoolean(data.archived);
		writer.writeAltValue(1);
	}

	/**
	 * Fields a version lacks get defaults instead of stream reads: null for the Boolean and Long
	 * fields, but true for visible. For example, version 5 reads the four times, visible, autoSave
	 * and hidden, while allowGuest, maxUsers, maxSize, muted and archived stay null.
	 */
	protected RoomData read(OpReader reader, int version) throws IoException {
		RoomData data = new RoomData();
	    data.key = reader.readString();
	    Level.SERIALIZER.read(reader);
	    data.created = reader.readNullableLong();
	    data.description = reader.readString();
	    if (version >= 2) {
		    data.joinTime = reader.readNullableLong();
		    data.leaveTime = reader.readNullableLong();
		    data.kickTime = reader.readNullableLong();
		    data.banTime = reader.readNullableLong();
	    } else {
	    	data.joinTime = null;
	    	data.leaveTime = null;
	    	data.kickTime = null;
	    	data.banTime = null;
	    }
	    reader.readBoolean(); // does not appear to be used
	    data.locked = reader.readBoolean();
	    if (version >= 3) {
	    	data.visible = reader.readBoolean();
	    } else {
	    	data.visible = true; // default to 'visible' (old files)
	    }
	    data.allowChat = reader.readNullableBoolean();
	    data.allowVoice = reader.readNullableBoolean();
	    data.allowVideo = reader.readNullableBoolean();
	    if (version >= 9) {
	    	data.allowGuest = reader.readNullableBoolean();
	    } else {
	    	data.allowGuest = null;
	    }
	    data.allowJoin = reader.readNullableBoolean();
	    data.allowLeave = reader.readNullableBoolean();
	    data.allowInvite = reader.readNullableBoolean();
	    data.allowKick = reader.readNullableBoolean();
	    if (version >= 7) {
		    data.maxUsers = reader.readNullableLong();
		    data.maxSize = reader.readNullableLong();
	    } else {
	    	data.maxUsers = null;
	    	data.maxSize = null;
	    }
	    data.owner = (Permille)Permille.serializer8.read(reader);
	    data.admin = (Permille)Permille.serializer8.read(reader);
	    data.cost = reader.readNullableLong();
	    data.weight = reader.readNullableLong();
	    data.score = reader.readNullableLong();
	    if (version >= 5) {
	    	data.autoSave = reader.readNullableBoolean();
	    } else {
	    	data.autoSave = null;
	    }
	    if (version >= 4) {
	    	data.hidden = reader.readNullableBoolean();
	    } else {
	    	data.hidden = null;
	    }
	    if (version >= 6) {
	    	data.muted = reader.readNullableBoolean();
	    } else {
	    	data.muted = null;
	    }
	    // frozen has no version gate, so it is read from every stream.
	    data.frozen = reader.readNullableBoolean();
	    if (version >= 8) {
	    	data.archived = reader.readNullableBoolean();
	    } else {
	    	data.archived = null;
	    }
	    return data;
	}

	// non-generic access

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		// The cast means an object of another type fails here with ClassCastException.
		write(writer, (RoomData)object);
	}
	
}
