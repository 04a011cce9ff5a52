package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.locale.LocaleContext;

/**
 * The translations provide all known message translations.
 */
public abstract class Translations {
	
	public static final Translations EMPTY = new EmptyTranslations();
	
	/**
	 * Sources are indexed by their locale. If two sources share a locale, the later one wins in
	 * the map, but both still count in size().
	 */
	public static Translations of(TranslationSource... sources) {
		IndexedMap map = new IndexedMap(sources.length);
		for (int i = 0; i < sources.length; i++) {
			map.put(sources[i].getLocale(), sources[i]);
		}
		return new ListTranslations(sources, map);
	}
	
	Translations() { }
	
	/**
	 * Returns the locale context for a given index.
	 * @param index - the index (base-0).
	 * @return the locale context for the translation.
	 */
	public abstract LocaleContext localeAt(int index);
	
	
	/**
	 * Returns the number of translations loaded.
	 * @return the translation count.
	 */
	public abstract int size();
	
	/**
	 * Lookup the text message for the given key and locale context.
   * @param locale - the locale.
	 * @param key - the text message key.
   * @return the matching text translation (or <code>null</code>).
   */
  protected abstract String translate(LocaleContext locale, String key);
	
  /**
   * This version uses the current locale context. If this is not what you want, consider using the
   * other lookup(...) method where you can pass in a locale context. 
   * @param key - the text message key.
   * @return the matching translation or the untranslated message.
   */
  public String translate(String key) {
    // Because lookup is used, the key should carry the "[i18n]: " tag. A plain key is returned
    // unchanged.
    return lookup(LocaleContext.current(), key);
  }

  /**
   * This version is only for un-processed strings that by design do not have context information. 
   * It does no formatting etc. Consider looking up everything in the 'properties' files or appropriate
   * context to make things nicer.
   * @param message - the message.
   * @return the untranslated message.
   */
  public String lookup(String message) {
    return lookup(null, message);
  }
  
  /**
   * Lookup the text message for the given key without a locale context.
   * @param message - the input message key (without any other parameters).
   * @param arguments - the text message arguments.
   * @return the formatted message text.
   */
  public String lookup(String message, Object... arguments) {
    return format(null, message, arguments);
  }

  /**
   * This version uses the current locale context. If this is not what you want, consider using the
   * other format(...) method where you can pass in a locale context. Arguments may be plain objects or
   * measure-objects. MessageFormat parameters can be given as {0}.
   * @param message - the input message key.
   * @param arguments - the text message arguments.
   * @return the localized and formatted message text.
   */
  public String translate(String message, Object... arguments) {
    return format(LocaleContext.current(), message, arguments);
  }

  /**
   * Finds a translation for the given locale context. Consider that also invalid locale
   * context is allowed (where this has no impact then).
   * @param locale - the locale.
   * @param message - the message.
   * @return the matching text message (or an empty text for <code>null</code>).
   */
  public String lookup(LocaleContext locale, String message) {
    // A null message yields "" rather than null.
    if (message == null) {
      return "";
    }

    // find the real message by stripping off the translation info
    int indexOf = message.indexOf("[i18n]: ");
    if (indexOf >= 0) {
      // check if we're looking for the root context return the messages key. Else look up the translation.
      if (LocaleContext.ROOT.equals(locale)) {
        return "[" + message.substring(0, indexOf) + "]";
      } else if (locale == null) {
        // A null locale means no translation, so the default text after the marker is used.
        return message.substring(indexOf + "[i18n]: ".length());
      } else {
        // look up the translation and fall back to default message if none exists
        String translation = translate(locale, message.substring(0, indexOf));
        if (translation != null) {
          // special 'alternative' self-tag: only used when strict, otherwise fall back to the default message
          if (translation.startsWith("[i18na]")) {
            if (Translator.isStrict()) {
              // plain transform from an alternative source
              return translation.substring("[i18na]".length());
            } else {
              // lenient version with fall back to configured message
              return message.substring(indexOf + "[i18n]: ".length());
            }
          } else {
            return translation;
          }
        } else {
          return message.substring(indexOf + "[i18n]: ".length());
        }
      }
    } else if (message.startsWith("[i18np]: ")) {
      return PluralText.format(message, locale);
    } else if (message.startsWith("[i18nx]: ")) {
      return LocalizedText.extract(message, locale);
    } else {
      return message;
    }
  }

  /**
   * Formats the message for the given locale context. Plain text arguments will be looked up,
   * everything else is passed into the MessageFormatter as text.
   * @param locale - the locale to format in.
   * @param message - the 18n message (with translation tag).
   * @param arguments - the arguments to plug into the message. They can be plain text or measure objects.
   * @return the translated and formatted message.
   */
  public String format(LocaleContext locale, String message, Object... arguments) {
    // translate first, then replace the placeholders
    message = lookup(locale, message);

    // the supporting parameter format is special: plain text will be translated while everything else
    // will be passed on to the message format
    return MessageFormatter2.format(locale, message, arguments);
  }

}
