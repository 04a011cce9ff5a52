package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Serializer for user actions.
 */
class ShapeSerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	ShapeSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	protected void write(BitOutput  writer, UserAlter shaped) throws IoException {
		// Index 0 is unused here, so valid user alter indices run from 1 to 4.
		if (shaped instanceof SendAlter) {
			SendAlter value = (SendAlter)shaped;
			writer.writeIndex(1);
			owner.flagSerializer.writeNullable(writer, value);

		} else if (shaped instanceof JoinAlter) {
			JoinAlter value = (JoinAlter)shaped;
			writer.writeIndex(2);
			owner.entrySerializer.writeNullable(writer, value);

		} else if (shaped instanceof QuitAlter) {
			QuitAlter value = (QuitAlter)shaped;
			writer.writeIndex(3);
			owner.emptySerializer.writeNullable(writer, value);

		} else if (shaped instanceof KickAlter) {
			KickAlter value = (KickAlter)shaped;
			writer.writeIndex(4);
			owner.valueSerializer.writeNullable(writer, value);

		} else {
			throw new BootException2("Class not serializable: " + shaped);
		}
		// The player is written after the subtype payload for every user alter, so the subtype
		// serializers must not write it themselves.
		GearConfig.SERIALIZER.writeNullable(writer, shaped.player);
	}

	protected UserAlter read(BitInput reader, int version) {
		// Must use the same index numbers as write; changing them breaks stored data.
		int bits = reader.readIndex();
		UserAlter result;
		switch (bits) {
		case 1:
			result = (UserAlter)owner.flagSerializer.readValue(reader);
			break;
		case 2:
			result = (UserAlter)owner.entrySerializer.readValue(reader);
			break;
		case 3:
			result = (UserAlter)owner.emptySerializer.readValue(reader);
			break;
		case 4:
			result = (UserAlter)owner.valueSerializer.readValue(reader);
			break;
		default:
			// An index of 0 or above 4 aborts reading as unknown.
			throw new BootException2("Class not implemented: " + bits);
		}
		// Set after the subtype is built, which is why subtype read methods leave player unset.
		result.player = (GearConfig)GearConfig.SERIALIZER.readValue(reader);
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (UserAlter)value);
	}

}
