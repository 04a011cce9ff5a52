/*
 * Writes a Locale as its language and then its country, each through that type's own serializer,
 * and reads them back in the same order. Reading rebuilds the value through
 * Locale.forLanguageAndCountry, so a known pair comes back as the shared constant and an unknown
 * pair as a new Locale.
 */
package com.elvovex.lib.locale;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.core.locale.code.Language;

final class LocaleType extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeLocale(DataWriter ds, Locale d) throws IoException {
		Language.serializer.write(ds, d.getLanguage());
		Country.serializer.write(ds, d.getCountry());
	}
	
	/**
	 * The reads must keep the order that writeLocale wrote, language before country, or the stream
	 * falls out of step.
	 */
	protected Locale readLocale(DataReader ds, int version) {
		Language language = (Language)Language.serializer.read(ds);
		Country country= (Country)Country.serializer.read(ds);
		return Locale.forLanguageAndCountry(language, country);
	}
	
	@Override
	protected Object readData(DataReader ds, int version) {
		return readLocale(ds, version);
	}
	
	@Override
	protected void writeData(DataWriter ds, Object d) throws IoException {
		writeLocale(ds, (Locale)d);
	}

}
