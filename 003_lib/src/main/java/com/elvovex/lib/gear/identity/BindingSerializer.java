/*
 * Writes a binding as its room key followed by its play, each through that type's own serializer,
 * and reads them back in the same order.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.room.RoomKey;

class BindingSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Binding)object);
	}

	protected void write(OpWriter out, Binding obj) throws IoException {
	    RoomKey.serializer.write(out, obj.owner);
	    Play.SERIALIZER.write(out, obj.target);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	/**
	 * The version is ignored, so there is one layout; the no-argument constructor is used and both
	 * fields are assigned directly instead of through the factory.
	 */
	protected Binding read(OpReader in, int version) throws IoException {
		Binding binding = new Binding();
		binding.owner = (RoomKey)RoomKey.serializer.read(in);
		binding.target = (Play)Play.SERIALIZER.read(in);
		return binding;
	}

}
