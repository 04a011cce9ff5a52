/*
 * Stores a ProfileRef as just its Suid, taken from getValue and cast, and rebuilds the reference
 * by wrapping the read Suid in a new ProfileRef. readBody and writeBody are the untyped entry
 * points and delegate to the typed read and write.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;

final class ProfileRefSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, ProfileRef ref) throws IoException {
		Suid.serializer.write(writer, (Suid)ref.getValue());
	}
	
	protected ProfileRef read(OpReader reader, int dataBits) throws IoException {
		return new ProfileRef((Suid)Suid.serializer.read(reader));
	}

	@Override
	protected Object readBody(OpReader reader, int dataBits) throws IoException {
		return read(reader, dataBits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ProfileRef)data);
	}
	
}
