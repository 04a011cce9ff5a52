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
 * Codec for PathOrder: source key, then path length, then each path key.
 */
final class PathOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, PathOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.source);
		// The length prefix lets the reader know how many keys follow.
		out.writeInt(order.path.length);
		for (int i=0; i<order.path.length; i++) Octet.serializer.writeNullable(out, order.path[i]);
	}

	protected PathOrder readOrder(CodecInput in, int version) {
		PathOrder order = new PathOrder(0);
		order.source = (Octet)Octet.serializer.readValue(in);
		order.path = readPath(in);
		return order;
	}	

	/**
	 * A negative length is rejected before any keys are read; zero gives an empty path.
	 */
	private static Octet[] readPath(CodecInput in) {
		int length = in.readInt();
		if (length < 0) throw new InvalidArgumentException("Invalid path length: "+length);
		// Grows from empty rather than presizing by length, so a huge length value reserves no
		// memory upfront.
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
		this.writeOrder(out, (PathOrder)data);
	}

}
