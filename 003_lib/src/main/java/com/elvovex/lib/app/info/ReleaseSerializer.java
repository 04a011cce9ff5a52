/*
 * Serializes a product key as a single string under tag 1, routing the serializer's body hooks
 * through the key read and write methods.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serialize/unserializer.
 */

class ReleaseSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeKey(OpWriter op, ProductKey key) {
		op.writeString(key.value);
	}
	
	/**
	 * Reading must mirror writeKey by reading one string into a new key. The version argument is
	 * not used.
	 */
	protected ProductKey readKey(OpReader op, int version) throws IoException {
		ProductKey key = new ProductKey();
		key.value = op.readString();
		return key;
	}

	@Override
	protected Object readBody(OpReader op, int version) throws IoException {
		return readKey(op, version);
	}

	@Override
	protected void writeBody(OpWriter op, Object obj) {
		writeKey(op, (ProductKey)obj);
	}	
	
}
