/*
 * Persists a translator as just its subscription key string and rebuilds it by passing the key
 * read back to the constructor. readBody and writeBody are untyped entry points that cast and
 * delegate to the typed read and write.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class MicrosoftTranslatorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter op, MicrosoftTranslator object) {
		op.writeString(object.subscriptionKey);
	}

	/**
	 * The version is not consulted; one string is read.
	 */
	protected MicrosoftTranslator read(OpReader op, int version) throws IoException {
		return new MicrosoftTranslator(op.readString());
	}

	@Override
	protected Object readBody(OpReader op, int version) throws IoException {
		return read(op, version);
	}

	@Override
	protected void writeBody(OpWriter op, Object object) {
		write(op, (MicrosoftTranslator)object);
	}

}
