/*
 * Persists a translator as its API key string alone and rebuilds it through the one-argument
 * constructor. The version is ignored. The untyped readBody and writeBody cast and delegate to the
 * typed read and write.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class YandexSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter op, YandexTranslator object) {
		op.writeString(object.apiKey);
	}

	protected YandexTranslator read(OpReader op, int version) throws IoException {
		return new YandexTranslator(op.readString());
	}
	
	@Override
	protected Object readBody(OpReader op, int version) throws IoException {
		return read(op, version);
	}

	@Override
	protected void writeBody(OpWriter op, Object object) {
		write(op, (YandexTranslator)object);
	}

}
