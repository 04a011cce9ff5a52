/*
 * Writes and reads an IdolProperty as nothing but its uid, passing the bytes to the Suid
 * serializer. The version given to readIdol does not change the layout.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;

class IdolPropertySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Returns 1, as every serializer in this package does.
		return 1;
	}
	
	protected void writeIdol(OpWriter writer, IdolProperty prop) throws IoException {
		// uid
		Suid.serializer.write(writer, (Suid)prop.getValue());
	}
	
	protected IdolProperty readIdol(OpReader reader, int version) throws IoException {
		// uid
		return new IdolProperty((Suid)Suid.serializer.read(reader));
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readIdol(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeIdol(writer, (IdolProperty)object);
	}

}
