package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Field order is unit, data key, target, count, label; count is a plain int between the keys and
 * the label.
 */
final class RecruitActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput s, RecruitAction transfer) throws IoException {
		// write members
		Octet.serializer.writeNullable(s, transfer.unit);
		Octet.serializer.writeNullable(s, transfer.dataKey);
		Octet.serializer.writeNullable(s, transfer.target);
		// Count is written unclamped; clamping happens only when the action is applied.
		s.writeInt(transfer.count);
		s.writeString(transfer.label);
	}
	
	protected RecruitAction read(CodecInput s, int version) {
		// read members
		RecruitAction transfer = new RecruitAction();
		transfer.unit = (Octet)Octet.serializer.readValue(s);
		transfer.dataKey = (Octet)Octet.serializer.readValue(s);
		transfer.target = (Octet)Octet.serializer.readValue(s);
		transfer.count = s.readInt();
		transfer.label = s.readString();
		return transfer;
	}

	@Override
	protected Object readData(CodecInput s, int version) { return read(s, version); }

	@Override
	protected void writeData(CodecOutput s, Object obj) throws IoException { write(s, (RecruitAction)obj); }

}
