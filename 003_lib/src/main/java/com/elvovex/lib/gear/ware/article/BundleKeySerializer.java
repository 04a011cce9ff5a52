/*
 * Writes a BundleKey as its bundle, through Version2.codec, followed by its locale, through
 * Locale.SERIALIZER, and readBundleKey consumes the two in that same order to build a new key.
 * readBody and writeBody route the generic serializer hooks to these two methods.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

class BundleKeySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeBundleKey(OpWriter out, BundleKey key) throws IoException {
		// version 1+
		Version2.codec.write(out, (Version2) ((ComparablePair) key.getValue()).getFirst());
		// The locale is taken through getLocale, so what is written is the locale parsed from the
		// stored compact code, and a key without a locale passes null here.
		Locale.SERIALIZER.write(out, key.getLocale());
	}

	protected BundleKey readBundleKey(OpReader in, int version) throws IoException {
		// version 1+
		return new BundleKey((Version2) Version2.codec.read(in), (Locale) Locale.SERIALIZER.read(in));
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readBundleKey(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		BundleKey obj = (BundleKey) object;
		writeBundleKey(out, obj);
	}
	
}
