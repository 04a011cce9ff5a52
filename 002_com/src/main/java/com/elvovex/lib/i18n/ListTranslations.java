package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.locale.LocaleContext;

/**
 * A list translation contains any number of single translation sources.
 */
final class ListTranslations extends Translations {
	
	final TranslationSource[] translations;
	final IndexedMap index;
	
	ListTranslations(TranslationSource[] translations, IndexedMap index) {
		this.translations = translations;
		this.index = index;
	}
	
	@Override
	public LocaleContext localeAt(int index) {
		return translations[index].getLocale();
	}
	
	@Override
	public int size() {
		return translations.length;
	}

  @Override
  public String translate(LocaleContext locale, String key) {
    // returns the matching translation or a null value, if none
  	if (locale != null) {
  		// try to find matching language, locale and variant
  		TranslationSource translation = (TranslationSource)index.get(locale);
  		if (translation != null) {
    		return translation.translate(key);  			
  		} else {
  			// sigh, we can't find a variant, language and locale? Just match the language:

  			// first try just a matching language without any country:
      	for (int i = 0; i < index.size(); i++) {
      		LocaleContext loc = (LocaleContext)index.keyAt(i);
      		// Languages are compared with ==, which relies on LocaleContext returning the same
      		// instance for equal language codes.
      		if (loc.getLanguage() == locale.getLanguage()) {
      			// find matching locale if possible
      			if (loc.getCountry() == null) {
    	  			translation = (TranslationSource)index.get(loc);
    	  			return translation.translate(key);
      			}
      		}
        }

      	// if nothing else, just any country where the language matches at least:
      	for (int i = 0; i < index.size(); i++) {
      		LocaleContext loc = (LocaleContext)index.keyAt(i);
      		// Otherwise the first source in index order with the same language is used, whatever
      		// its country.
      		if (loc.getLanguage() == locale.getLanguage()) {
	  			translation = (TranslationSource)index.get(loc);
	  			return translation.translate(key);
      		}
        }

      	// nothing found: no translation possible
      	return null;
  		}
  	} else {
  		// none found
  		return null;
  	}
  }

}
