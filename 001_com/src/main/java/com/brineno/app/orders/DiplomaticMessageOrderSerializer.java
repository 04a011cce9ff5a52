/*
 * Serializes a DiplomaticMessageOrder as four keys and then the text: source ledger key, target
 * ledger key, source player key, target player key, message. readOrder reads them back in that
 * exact sequence. Swapping any two writes would silently mix up ledger and player keys, since all
 * four share one type. The version is ignored, and read orders get id 0.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Serializer for {@link DiplomaticMessageOrder}.
 */
final class DiplomaticMessageOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, DiplomaticMessageOrder n) throws IoException {
		ByteValue.SERIALIZER.write(out, n.sourceRef);
		ByteValue.SERIALIZER.write(out, n.targetRef);
		ByteValue.SERIALIZER.write(out, n.sourceNationRef);
		ByteValue.SERIALIZER.write(out, n.targetNationRef);
		// The message is written last, so it is also the last value read.
		out.writeString(n.message);
	}

	protected DiplomaticMessageOrder readOrder(OpReader in, int version) throws IoException {
		// Id 0, since the id is not part of the stream.
		DiplomaticMessageOrder n = new DiplomaticMessageOrder(0);
		n.sourceRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.targetRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.sourceNationRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.targetNationRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.message = in.readString();
		return n;
	}
	
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object beanObject) throws IoException {
		// A non-matching object type fails on this cast.
		DiplomaticMessageOrder bean = (DiplomaticMessageOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
