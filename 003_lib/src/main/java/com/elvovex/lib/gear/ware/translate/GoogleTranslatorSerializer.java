/*
 * Stores a GoogleTranslator as just its API key string and rebuilds one from that key. The single
 * readString in readBody must mirror the single writeString in writeBody.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GoogleTranslatorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) {
		GoogleTranslator translator = (GoogleTranslator) object;
		out.writeString(translator.apiKey);
	}

	@Override
	protected GoogleTranslator readBody(OpReader in, int version) throws IoException {
		String apiKey = in.readString();
		return new GoogleTranslator(apiKey);
	}
	
}
