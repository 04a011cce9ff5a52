/*
 * Converts a Binding to and from a stream by unpacking its ComparablePair: the first element goes
 * through the Handle serializer, the second through the UserId serializer. Reading takes the two
 * values in the same order and builds a new Binding from them. writeBody and readBody cast and
 * delegate for the base class.
 */
package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.document.Binding;

/**
 * Binding information is exchanged using the following format:
 * 
 * 		Handle		handle
 * 		UserId	configuration
 *   
 * @see Binding
 */
final class BindingSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Binding value) throws IoException {
		// handle
		Handle.serializer.write(writer, ((ComparablePair)(value.getPair())).getFirst());
		
		// config
		UserId.serializer.write(writer, ((ComparablePair)(value.getPair())).getSecond());
	}

	protected Binding read(OpReader reader, int version) throws IoException {
		// handle
		Handle handle = (Handle)Handle.serializer.read(reader);
		
		// config		
		UserId config = (UserId)UserId.serializer.read(reader);
				
		// return result
		return new Binding(handle, config);	
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Binding)value);
	}

}
