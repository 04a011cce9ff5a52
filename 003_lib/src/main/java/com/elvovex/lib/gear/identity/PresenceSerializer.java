/*
 * Serializes a presence by delegating entirely to the presence key serializer, since the key is
 * its only field.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class PresenceSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Presence)object);
	}
	
	protected void write(OpWriter out, Presence obj) throws IoException {
		PresenceKey.SERIALIZER.write(out, obj.key);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected Presence read(OpReader in, int version) throws IoException {
		// The key is read, then handed to the constructor; the version is not consulted, so every
		// stream uses the same layout.
		return new Presence( (PresenceKey)PresenceKey.SERIALIZER.read(in) );
	}

}
