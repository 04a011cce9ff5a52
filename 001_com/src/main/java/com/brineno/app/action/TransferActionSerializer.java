/*
 * Encodes a TransferAction as three keys (source snapshot, snapshot data and new target ID)
 * followed by the label string, and decodes the same sequence into a new action.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class TransferActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter s, TransferAction transfer) throws IoException {
		// write members
		ByteValue.SERIALIZER.write(s, transfer.unit);
		ByteValue.SERIALIZER.write(s, transfer.dataKey);
		ByteValue.SERIALIZER.write(s, transfer.target);
		// The label comes after the three keys, the same position where read expects it.
		s.writeString(transfer.label);
	}
	
	protected TransferAction read(OpReader s, int version) throws IoException {
		// read members
		TransferAction transfer = new TransferAction();
		transfer.unit = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.dataKey = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.target = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.label = s.readString();
		return transfer;
	}

	/**
	 * readBody and writeBody adapt the typed methods to the base class's untyped hooks.
	 */
	@Override
	protected Object readBody(OpReader s, int version) throws IoException { return read(s, version); }

	@Override
	protected void writeBody(OpWriter s, Object obj) throws IoException { write(s, (TransferAction)obj); }

}
