/*
 * Writes a DeployAction as two key values, the snapshot key followed by the unit key, and reads
 * them back in that order into a new action built with the package-private constructor.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class DeployActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter s, DeployAction deploy) throws IoException {
		// write members
		ByteValue.SERIALIZER.write(s, deploy.unit);
		ByteValue.SERIALIZER.write(s, deploy.deployment);
	}
	
	protected DeployAction read(OpReader s, int version) throws IoException {
		// read members
		DeployAction deploy = new DeployAction();
		// Fields are read in the same order that write emits them, and the version argument is not
		// consulted.
		deploy.unit = (ByteValue)ByteValue.SERIALIZER.read(s);
		deploy.deployment = (ByteValue)ByteValue.SERIALIZER.read(s);
		return deploy;
	}

	@Override
	protected Object readBody(OpReader s, int version) throws IoException { return read(s, version); }

	@Override
	protected void writeBody(OpWriter s, Object obj) throws IoException { write(s, (DeployAction)obj); }

}
