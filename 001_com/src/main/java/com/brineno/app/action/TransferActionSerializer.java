package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Field order is unit, data key, target, label; reader and writer must keep it identical.
 */
final class TransferActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput s, TransferAction transfer) throws IoException {
		// write members
		Octet.serializer.writeNullable(s, transfer.unit);
		Octet.serializer.writeNullable(s, transfer.dataKey);
		Octet.serializer.writeNullable(s, transfer.target);
		// The label is written as a string and may be null when no label was given.
		s.writeString(transfer.label);
	}
	
	protected TransferAction read(CodecInput s, int version) {
		// read members
		TransferAction transfer = new TransferAction();
		transfer.unit = (Octet)Octet.serializer.readValue(s);
		transfer.dataKey = (Octet)Octet.serializer.readValue(s);
		transfer.target = (Octet)Octet.serializer.readValue(s);
		transfer.label = s.readString();
		return transfer;
	}

	@Override
	protected Object readData(CodecInput s, int version) { return read(s, version); }

	@Override
	protected void writeData(CodecOutput s, Object obj) throws IoException { write(s, (TransferAction)obj); }

}
