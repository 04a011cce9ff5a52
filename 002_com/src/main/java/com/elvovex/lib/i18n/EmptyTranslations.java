/*
 * Translations with no sources: size is zero, every index is rejected, and translate always
 * returns null, so lookups fall back to the untranslated message text.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.core.locale.LocaleContext;

/**
 * An empty translation which translates nothing.
 */
final class EmptyTranslations extends Translations {

  EmptyTranslations() {
    super();
  }
  
  @Override
  public LocaleContext localeAt(int index) {
  	throw new RuntimeException("No locale for index: " + index + ".");
  }
  
  @Override
  public int size() {
    return 0;
  }
  
  @Override
  public String translate(LocaleContext locale, String key) {
  	return null;
  }

}
