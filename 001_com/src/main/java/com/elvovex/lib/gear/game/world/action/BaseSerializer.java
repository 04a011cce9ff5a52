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
			writer.writeIndex(0);
			owner.shapeSerializer.writeNullable(writer, value);
			
		} else if (vanilla instanceof MakeAlter) {
			MakeAlter value = (MakeAlter)vanilla;
			writer.writeIndex(1);
			owner.pairSerializer.writeNullable(writer, value);

		} else if (vanilla instanceof InitAlter) {
			InitAlter value = (InitAlter)vanilla;
			writer.writeIndex(2);
			owner.tupleSerializer.writeNullable(writer, value);

		} else if (vanilla instanceof ExecAlter) {
			ExecAlter value = (ExecAlter)vanilla;
			writer.writeIndex(3);
			owner.wrapperSerializer.writeNullable(writer, value);

		} else {
			// Unknown subclasses fail at write time rather than producing data nobody can read
			// back.
			throw new RuntimeBootException("Class not serializable: " + vanilla);
		}
	}

	protected Alter read(OpReader reader, int version) {
		// The index must match the one chosen in write, so renumbering a type breaks all
		// previously written data.
		int bits = reader.readIndex();
		switch (bits) {
		case 0:
			return (Alter)owner.shapeSerializer.readValue(reader);
		case 1:
			return (Alter)owner.pairSerializer.readValue(reader);
		case 2:
			return (Alter)owner.tupleSerializer.readValue(reader);
		case 3:
			return (Alter)owner.wrapperSerializer.readValue(reader);
		default:
			// Any index outside 0 to 3 means corrupt or newer data and aborts the read.
			throw new RuntimeBootException("Class not implemented: " + bits);
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (Alter)value);
	}

}
