/*
 * Writes a PathMoveOrder field by field: source, destination, secondaryTarget, a path length
 * followed by that many keys, primaryTarget, steps and forced. It reads them back in the same
 * order. The path is length-prefixed so the reader knows how many keys to take before
 * primaryTarget. For example, a three-province path is written as the int 3 followed by three
 * keys. The ordinal is not stored, so orders read back are built with 0.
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

final class PathMoveOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, PathMoveOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.source);
		ByteValue.SERIALIZER.write(out, order.destination);
		ByteValue.SERIALIZER.write(out, order.secondaryTarget);
		// Length prefix that readPath needs to know how many keys follow.
		out.writeInt(order.path.length);
		for (int i=0; i<order.path.length; i++) ByteValue.SERIALIZER.write(out, order.path[i]);
		ByteValue.SERIALIZER.write(out, order.primaryTarget);
		out.writeInt(order.steps);
		out.writeBoolean(order.forced);
	}

	protected PathMoveOrder readOrder(OpReader in, int version) throws IoException {
		// Ordinal 0 because the stream does not carry the creation turn.
		PathMoveOrder order = new PathMoveOrder(0);
		order.source = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.destination = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.secondaryTarget = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.path = readPath(in);
		order.primaryTarget = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.steps = in.readInt();
		// forced is the last field, matching the final writeBoolean.
		order.forced = in.readBoolean();
		return order;
	}	

	private static ByteValue[] readPath(OpReader in) throws IoException {
		int length = in.readInt();
		// A negative count cannot come from writeOrder, so reading stops with a
		// RuntimeBootException. A count of 0 yields an empty array.
		if (length < 0) throw new RuntimeBootException("Invalid path length: "+length);
		List<ByteValue> path = new ArrayList<ByteValue>();
		for (int i=0; i<length; i++) path.add((ByteValue)ByteValue.SERIALIZER.read(in));
		return path.toArray(new ByteValue[path.size()]);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (PathMoveOrder)data);
	}

}
