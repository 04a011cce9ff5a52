/*
 * Encodes a RecruitAction as three keys (province, snapshot data, new target ID), then the count
 * as an int and the label as a string, and decodes them in the same order.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class RecruitActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter s, RecruitAction transfer) throws IoException {
		// write members
		ByteValue.SERIALIZER.write(s, transfer.unit);
		ByteValue.SERIALIZER.write(s, transfer.dataKey);
		ByteValue.SERIALIZER.write(s, transfer.target);
		// Count and label are written after all three keys, so read must pull the keys first.
		s.writeInt(transfer.count);
		s.writeString(transfer.label);
	}
	
	protected RecruitAction read(OpReader s, int version) throws IoException {
		// read members
		RecruitAction transfer = new RecruitAction();
		transfer.unit = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.dataKey = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.target = (ByteValue)ByteValue.SERIALIZER.read(s);
		transfer.count = s.readInt();
		// The version argument is not consulted, so every stream uses one layout.
		transfer.label = s.readString();
		return transfer;
	}

	@Override
	protected Object readBody(OpReader s, int version) throws IoException { return read(s, version); }

	@Override
	protected void writeBody(OpWriter s, Object obj) throws IoException { write(s, (RecruitAction)obj); }

}
