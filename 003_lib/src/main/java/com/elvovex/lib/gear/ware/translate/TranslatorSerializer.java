/*
 * Writes any Translator behind a one-byte marker that selects the typed or the pool serializer. It
 * reads the marker back to choose the same path.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TranslatorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		Translator translator = (Translator) object;
		// Anything that is not typed is cast to a pool, so another Translator kind would throw
		// here.
		if (translator instanceof TypedTranslator) {
			out.writeByte2((byte) 1);
			TypedTranslator.serializer.write(out, (TypedTranslator) translator);
		} else {
			out.writeByte2((byte) 2);
			TranslatorPool.serializer.write(out, (TranslatorPool) translator);
		}
	}
	
	protected Translator readBody(OpReader in, int version) throws IoException {
		Translator translator;
		byte type = in.readByte2();
		if (type == 1) {
			translator = (Translator) TypedTranslator.serializer.read(in);
		} else {
			translator = (Translator) TranslatorPool.serializer.read(in);
		}
		return translator;
	}

}
