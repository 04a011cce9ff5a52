/*
 * Serializes a BundleKey as nothing but its Suid value, handing both directions to the Suid
 * serializer; readBody and writeBody only cast and forward to the typed helpers.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class BundleKeySerializer extends AbstractSerializer {

	protected void writeBundleKey(OpWriter w, BundleKey o) throws IoException {
		Suid.serializer.write(w, (Suid) o.getValue());
	}

	/**
	 * The version argument is not consulted; every stream is read as a single Suid.
	 */
	protected BundleKey readBundleKey(OpReader r, int version) throws IoException {
		return new BundleKey((Suid) Suid.serializer.read(r));
	}
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readBundleKey(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeBundleKey(w, (BundleKey) o);
	}

}
