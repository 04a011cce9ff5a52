package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.DataReader;
import com.elvovex.lib.data.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Serializer for {@link DiplomaticMessageOrder}.
 */
final class DiplomaticMessageOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes four nullable ids then the message; readOrder must consume them in this same
	 * sequence.
	 */
	protected void writeOrder(DataWriter out, DiplomaticMessageOrder n) throws IoException {
		Octet.serializer.writeNullable(out, n.sourceRef);
		Octet.serializer.writeNullable(out, n.targetRef);
		Octet.serializer.writeNullable(out, n.sourceNationRef);
		Octet.serializer.writeNullable(out, n.targetNationRef);
		out.writeString(n.message);
	}

	/**
	 * Created with id 0; the version argument is ignored, so the stream layout is fixed.
	 */
	protected DiplomaticMessageOrder readOrder(DataReader in, int version) {
		DiplomaticMessageOrder n = new DiplomaticMessageOrder(0);
		n.sourceRef = (Octet)Octet.serializer.readValue(in);
		n.targetRef = (Octet)Octet.serializer.readValue(in);
		n.sourceNationRef = (Octet)Octet.serializer.readValue(in);
		n.targetNationRef = (Octet)Octet.serializer.readValue(in);
		n.message = in.readString();
		return n;
	}
	
	
	@Override
	protected Object readData(DataReader in, int version) {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeData(DataWriter out, Object beanObject) throws IoException {
		DiplomaticMessageOrder bean = (DiplomaticMessageOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
