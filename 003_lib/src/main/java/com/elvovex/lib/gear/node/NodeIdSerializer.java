/*
 * Converts a NodeId to and from a stream by writing or reading only the Suid it wraps, through
 * Suid's own serializer. The base class calls writeBody and readBody, which cast and pass on to
 * the typed write and read.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class NodeIdSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, NodeId object) throws IoException {
		Suid.serializer.write(writer, (Suid)object.getValue());
	}
	
	/**
	 * The version argument is not consulted, so every version is read as one Suid.
	 */
	protected NodeId read(OpReader reader, int version) throws IoException {
		return new NodeId((Suid)Suid.serializer.read(reader));
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (NodeId)object);
	}

}
