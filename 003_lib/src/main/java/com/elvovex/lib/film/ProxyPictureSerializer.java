/*
 * Serializer for proxy pictures that stores no data, so every read yields the shared empty proxy.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ProxyPictureSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeProxy(OpWriter out, ProxyPicture value) {
		// nothing to store
	}
	
	/**
	 * The result is the shared instance with a null source, so the written proxy's source and any
	 * loaded picture are not preserved.
	 */
	protected ProxyPicture readProxy(OpReader in, int version) {
		// none - return empty proxy
		return ProxyPicture.empty;
	}

	@Override
	protected Object readBody(OpReader in, int version) {
		return readProxy(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeProxy(out, (ProxyPicture)value);
	}

}
