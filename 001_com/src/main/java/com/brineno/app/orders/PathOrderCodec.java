/*
 * Serializes a PathOrder as its source key, then a path length, then that many province keys. It
 * reads them back in the same order, and the length prefix tells the reader when the path ends. An
 * order read back gets ordinal 0, because the turn is not part of the stream.
 */
package com.brineno.app.orders;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class PathOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, PathOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.source);
		// Written before the keys so readPath knows how many to read.
		out.writeInt(order.path.length);
		for (int i=0; i<order.path.length; i++) ByteValue.SERIALIZER.write(out, order.path[i]);
	}

	protected PathOrder readOrder(OpReader in, int version) throws IoException {
		// Ordinal 0 because no turn is stored.
		PathOrder order = new PathOrder(0);
		order.source = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.path = readPath(in);
		return order;
	}	

	private static ByteValue[] readPath(OpReader in) throws IoException {
		int length = in.readInt();
		// A negative length cannot have been written by writeOrder, so it aborts with a
		// RuntimeBootException. Zero gives an empty path.
		if (length < 0) throw new RuntimeBootException("Invalid path length: "+length);
		List<ByteValue> path = new ArrayList<ByteValue>();
		for (int i=0; i<length; i++) path.add((ByteValue)ByteValue.SERIALIZER.read(in));
		// The list is copied into an exactly sized array, so the path field holds exactly the
		// count that was read.
		return path.toArray(new ByteValue[path.size()]);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (PathOrder)data);
	}

}
