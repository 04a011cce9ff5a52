/*
 * Stores a Language as its code string under serializer tag 1. It restores the language by passing
 * the string it reads to Language.forCode, so an unknown code reads back as null. writeBody and
 * readBody cast and delegate to the typed helpers.
 */
package com.elvovex.lib.locale2;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes a language by its code. */
class LanguageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLanguage(OpWriter out, Language object) {
		out.writeString(object.getCode());
	}

	protected Language readLanguage(OpReader in, int ver) throws IoException {
		return Language.forCode(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int ver2) throws IoException {
		return readLanguage(in, ver2);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) {
		writeLanguage(out, (Language)object);
	}
	
}
