/*
 * Stores a PackId as nothing but its Suid value and wraps the Suid read back in a new PackId; the
 * version is ignored.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes the id of a pack.
 */
class PackIdSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; } 
	
	protected void writePack(OpWriter output, PackId pack) throws IoException {
		// The cast assumes the node value is a Suid, as set by the PackId constructors.
		Suid.serializer.write(output, (Suid)pack.getValue());
	}

	protected PackId readPack(OpReader input, int version) throws IoException {
		return new PackId((Suid)Suid.serializer.read(input));
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readPack(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writePack(output, (PackId)object);
	}
	
}
