package com.brineno.app.orders;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.error.InvalidArgumentException;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.stream.CodecInput;
import com.elvovex.lib.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for PathMoveOrder; the fields are written in a fixed order that readOrder must follow
 * exactly.
 */
final class PathMoveOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, PathMoveOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.source);
		Octet.serializer.writeNullable(out, order.destination);
		Octet.serializer.writeNullable(out, order.secondaryTarget);
		// Length prefix written before the path keys so the reader knows how many follow.
		out.writeInt(order.path.length);
		for (int i=0; i<order.path.length; i++) Octet.serializer.writeNullable(out, order.path[i]);
		Octet.serializer.writeNullable(out, order.primaryTarget);
		out.writeInt(order.steps);
		out.writeBoolean(order.forced);
	}

	protected PathMoveOrder readOrder(CodecInput in, int version) {
		// No ordinal is stored, so decoded orders always start at 0.
		PathMoveOrder order = new PathMoveOrder(0);
		order.source = (Octet)Octet.serializer.readValue(in);
		order.destination = (Octet)Octet.serializer.readValue(in);
		order.secondaryTarget = (Octet)Octet.serializer.readValue(in);
		// The path sits between secondaryTarget and primaryTarget in the stream; moving either
		// read breaks every later field.
		order.path = readPath(in);
		order.primaryTarget = (Octet)Octet.serializer.readValue(in);
		order.steps = in.readInt();
		order.forced = in.readBoolean();
		return order;
	}	

	/**
	 * A negative length is rejected before reading; zero gives an empty path, which create would
	 * have allowed.
	 */
	private static Octet[] readPath(CodecInput in) {
		int length = in.readInt();
		if (length < 0) throw new InvalidArgumentException("Invalid path length: "+length);
		List<Octet> path = new ArrayList<Octet>();
		for (int i=0; i<length; i++) path.add((Octet)Octet.serializer.readValue(in));
		return path.toArray(new Octet[path.size()]);
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		this.writeOrder(out, (PathMoveOrder)data);
	}

}
