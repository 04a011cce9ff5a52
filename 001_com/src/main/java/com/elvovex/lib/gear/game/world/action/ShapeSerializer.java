/*
 * Encodes a UserAlter as an int tag from 1 to 4, which selects SendAlter, JoinAlter, QuitAlter or
 * KickAlter. The tag is followed by the matching sub-serializer's body and then by the player
 * field common to all user actions. read mirrors this: it picks the sub-serializer by tag, lets it
 * build the concrete object, and only then sets player on it.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializer for user actions.
 */
class ShapeSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	ShapeSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, UserAlter shaped) throws IoException {
		if (shaped instanceof SendAlter) {
			SendAlter value = (SendAlter)shaped;
			writer.writeInt(1);
			owner.flagSerializer.write(writer, value);

		} else if (shaped instanceof JoinAlter) {
			JoinAlter value = (JoinAlter)shaped;
			writer.writeInt(2);
			owner.entrySerializer.write(writer, value);

		} else if (shaped instanceof QuitAlter) {
			QuitAlter value = (QuitAlter)shaped;
			writer.writeInt(3);
			owner.emptySerializer.write(writer, value);

		} else if (shaped instanceof KickAlter) {
			KickAlter value = (KickAlter)shaped;
			writer.writeInt(4);
			owner.valueSerializer.write(writer, value);

		} else {
			throw new RuntimeBootException("Class not serializable: " + shaped);
		}
		// player is written after the subtype body so that read can assign it once the concrete
		// object exists. Example: a KickAlter becomes int 4, then its player3, then player.
		UserId.serializer.write(writer, shaped.player);
	}

	protected UserAlter read(OpReader reader, int version) throws IoException {
		int bits = reader.readInt();
		UserAlter result;
		switch (bits) {
		case 1:
			result = (UserAlter)owner.flagSerializer.read(reader);
			break;
		case 2:
			result = (UserAlter)owner.entrySerializer.read(reader);
			break;
		case 3:
			result = (UserAlter)owner.emptySerializer.read(reader);
			break;
		case 4:
			result = (UserAlter)owner.valueSerializer.read(reader);
			break;
		default:
			// Tag 0 and anything above 4 land here; 0 is the UserAlter tag at the BaseSerializer
			// level, not a subtype here.
			throw new RuntimeBootException("Class not implemented: " + bits);
		}
		result.player = (UserId)UserId.serializer.read(reader);
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (UserAlter)value);
	}

}
