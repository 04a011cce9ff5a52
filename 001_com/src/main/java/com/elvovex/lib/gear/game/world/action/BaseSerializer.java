/*
 * Writes and reads any Alter as an int tag followed by the body from the sub-serializer for that
 * subtype, taken from the shared Serializers owner. The mapping is 0 for UserAlter, 1 for
 * MakeAlter, 2 for InitAlter and 3 for ExecAlter. It must stay the same in write and read, or
 * streams will be decoded by the wrong sub-serializer.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for general actions.
 */
class BaseSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	BaseSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, Alter vanilla) throws IoException {
		// the index written first identifies the alter type for reading
		if (vanilla instanceof UserAlter) {
			UserAlter value = (UserAlter)vanilla;
			writer.writeInt(0);
			owner.shapeSerializer.write(writer, value);
			
		} else if (vanilla instanceof MakeAlter) {
			MakeAlter value = (MakeAlter)vanilla;
			writer.writeInt(1);
			owner.pairSerializer.write(writer, value);

		} else if (vanilla instanceof InitAlter) {
			InitAlter value = (InitAlter)vanilla;
			writer.writeInt(2);
			owner.tupleSerializer.write(writer, value);

		} else if (vanilla instanceof ExecAlter) {
			ExecAlter value = (ExecAlter)vanilla;
			writer.writeInt(3);
			owner.wrapperSerializer.write(writer, value);

		} else {
			// Reached for null and for any Alter that is not one of the four subtypes. Nothing has
			// been written yet, because the tag is written only inside a matched branch.
			throw new RuntimeBootException("Class not serializable: " + vanilla);
		}
	}

	protected Alter read(OpReader reader, int version) throws IoException {
		int bits = reader.readInt();
		// Example: tag 2 hands the rest of the stream to TupleSerializer and returns its
		// InitAlter; any tag outside 0 to 3 throws.
		switch (bits) {
		case 0:
			return (Alter)owner.shapeSerializer.read(reader);
		case 1:
			return (Alter)owner.pairSerializer.read(reader);
		case 2:
			return (Alter)owner.tupleSerializer.read(reader);
		case 3:
			return (Alter)owner.wrapperSerializer.read(reader);
		default:
			throw new RuntimeBootException("Class not implemented: " + bits);
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (Alter)value);
	}

}
