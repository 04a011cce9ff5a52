package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Binding information is exchanged using the following format:
 * 
 * 		Handle		handle
 * 		GearConfig	configuration
 *   
 * @see Binding
 */
final class BindingSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Handle is written before config; read restores them in the same order to rebuild the pair.
	 */
	protected void write(DataWriter writer, Binding value) throws IoException {
		// handle
		Handle.serializer.writeNullable(writer, ((ComparablePair)(value.getPair())).getFirst());
		
		// config
		GearConfig.serializer.writeNullable(writer, ((ComparablePair)(value.getPair())).getSecond());
	}

	/**
	 * A changed order here would swap types and fail the casts, so keep it aligned with write.
	 */
	protected Binding read(DataReader reader, int version) {
		// handle
		Handle handle = (Handle)Handle.serializer.readValue(reader);
		
		// config		
		GearConfig config = (GearConfig)GearConfig.serializer.readValue(reader);
				
		// return result
		return new Binding(handle, config);	
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Binding)value);
	}

}
