package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Assignment information is exchanged using the following format:
 * 
 * 		GearConfig	owner
 * 		Handle		handle
 * 
 * @see Assignment
 */
final class AssignmentSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Owner is written before handle, and the handle may be absent.
	 */
	protected void write(DataWriter writer, Assignment value) throws IoException {
		// config
		GearConfig.serializer.writeNullable(writer, value.owner);
		
		// handle
		Handle.serializer.writeNullable(writer, value.handle);
	}

	/**
	 * The owner is read first because the constructor needs it.
	 */
	protected Assignment read(DataReader reader, int version) {
		// config
		Assignment assignment = new Assignment((GearConfig)GearConfig.serializer.readValue(reader));
		
		// handle		
		assignment.handle = (Handle)Handle.serializer.readValue(reader);
		
		// return result
		return assignment;	
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Assignment)value);
	}

}
