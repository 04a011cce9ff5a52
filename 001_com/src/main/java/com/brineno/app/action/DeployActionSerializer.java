package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Encodes the carrier key then the unit key; read must consume them in the same order.
 */
final class DeployActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput s, DeployAction deploy) throws IoException {
		// write members
		Octet.serializer.writeNullable(s, deploy.unit);
		Octet.serializer.writeNullable(s, deploy.deployment);
	}
	
	protected DeployAction read(CodecInput s, int version) {
		// read members
		DeployAction deploy = new DeployAction();
		deploy.unit = (Octet)Octet.serializer.readValue(s);
		deploy.deployment = (Octet)Octet.serializer.readValue(s);
		return deploy;
	}

	@Override
	protected Object readData(CodecInput s, int version) { return read(s, version); }

	@Override
	protected void writeData(CodecOutput s, Object obj) throws IoException { write(s, (DeployAction)obj); }

}
