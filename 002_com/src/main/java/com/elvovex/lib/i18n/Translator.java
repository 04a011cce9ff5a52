package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.host.system.module.Module;

/**
 * There is one translator for all locale and so forth. It's a simple singleton for convenience (instead
 * of having to pass around the translations all the time).
 */
public final class Translator implements Module {
	
	/**
	 * Starts empty so that lookups work before any translations are installed. Fields are static
	 * and plain, so they are not synchronized across threads.
	 */
	private static Translations current = Translations.EMPTY;
  /**
   * When strict is set, translations marked "[i18na]" replace the default text (see
   * Translations.lookup).
   */
  private static boolean strict = false;
	
	public static Translations getCurrent() {
		return current;
	}
	
	public static void setCurrent(Translations translations) {
		Translator.current = translations;
	}

  public static boolean isStrict() {
    return strict;
  }

  public static void setStrict(boolean strict) {
    Translator.strict = strict;
  }
	
}
