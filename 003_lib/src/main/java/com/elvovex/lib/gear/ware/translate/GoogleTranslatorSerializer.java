package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GoogleTranslatorSerializer extends AbstractSerializer<GoogleTranslator> {

	@Override
	protected int getVersion() {
		return 1;
	}

	@Override
	protected void writeContent(OpWriter out, GoogleTranslator translator) {
		// Only the API key is stored; the type is written by TypedTranslatorSerializer.
		out.writeString(translator.apiKey);
	}

	@Override
	protected GoogleTranslator readContent(OpReader in, int version) throws IoException {
		String apiKey = in.readString();
		return new GoogleTranslator(apiKey);
	}
	
}
