/*
 * Writes a Locale as its language and then its country through the Language and Country
 * serializers under format tag 1, and reads them back in the same order. Reading resolves the pair
 * through Locale.of, so known pairs come back as the shared constants.
 */
package com.elvovex.lib.locale;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;

class LocaleSerializer extends AbstractSerializer {
	
	// version info
	
	@Override
	protected int getTag() {
		// version 1
		return 1;
	}
	
	// V1 implementation
	
	protected void writeLocale(OpWriter out, Locale value) throws IoException {
		Language.serializer.write(out, value.getLanguage());
		Country.serializer.write(out, value.getCountry());
	}
	
	protected Locale readLocale(OpReader in, int version) throws IoException {
		// Must read the language before the country to mirror writeLocale.
		Language language = (Language) Language.serializer.read(in);
		Country country = (Country) Country.serializer.read(in);
		
		return Locale.of(language, country);
	}
	
	// implementation
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return (Object) readLocale(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeLocale(out, (Locale) value);
	}
}
