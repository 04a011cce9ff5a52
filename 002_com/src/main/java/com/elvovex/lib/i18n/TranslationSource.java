package com.elvovex.lib.i18n;

import com.elvovex.lib.core.locale.LocaleContext;

/**
 * A translation source.
 */
public interface TranslationSource {
	
  /**
   * Returns the locale context for this translation.
   * @return the locale context.
   */
  public LocaleContext getLocale(); 
  
  /**
   * Translates the given text. If the text doesn't exist, it will return a <code>null</code> value.
   * @param key - the text message key.
   * @return the translated text (or <code>null</code>).
   */
  public String translate(String key);

  /**
   * Returns the list of all available message keys.
   * @return the message keys.
   */
  public String[] getKeys();
  
}
