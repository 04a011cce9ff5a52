/*
 * Serializes a TranslationKey as its bundle through Version2.codec, its locale through
 * Locale.SERIALIZER, then its text as a string, and reads them back in the same order into a new
 * key.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

class TranslationKeySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTranslationKey(OpWriter out, TranslationKey key) throws IoException {
		// version 1+
    	Version2.codec.write(out, key.getBundle());
    	Locale.SERIALIZER.write(out, key.getLocale());
    	out.writeString(key.getText());
	}

	/**
	 * Java evaluates constructor arguments left to right, which is what keeps the three reads in
	 * the order they were written.
	 */
	protected TranslationKey readTranslationKey(OpReader in, int version) throws IoException {
		// version 1+
    	return new TranslationKey((Version2) Version2.codec.read(in), (Locale) Locale.SERIALIZER.read(in), in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTranslationKey(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		TranslationKey obj = (TranslationKey) object;
		writeTranslationKey(out, obj);
	}

}
