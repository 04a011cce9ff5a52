/*
 * Models a locale as a Language plus an optional Country, and keeps one shared instance per known
 * pair in a lookup table that of and parse search before constructing anything new. The
 * process-wide default is resolved lazily from the display facade, then the system info, then
 * ROOT, and cached under a lock until setDefault replaces it. getNormalizedDefault maps the four
 * extra locales to English and fills in language and country from the system and display locales.
 * findBestMatch ranks candidates by exact match, then regional compatibility for Chinese and
 * Spanish, then language alone. Equality compares both parts by identity, and ordering puts
 * missing parts last.
 */
package com.elvovex.lib.locale;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

public final class Locale implements Comparable {
		
	public static final AbstractSerializer SERIALIZER = new LocaleSerializer();
	
	public static final Locale ROOT = new Locale(null, null);
	
	public static final Locale ENGLISH = new Locale(Language.EN);
	public static final Locale ARABIC = new Locale(Language.AR);
	public static final Locale BULGARIAN = new Locale(Language.BG);
	public static final Locale CZECH = new Locale(Language.CS);
	public static final Locale DANISH = new Locale(Language.DA);
	public static final Locale GERMAN = new Locale(Language.DE);
	public static final Locale GREEK = new Locale(Language.EL);
	public static final Locale ENGLISH_AUSTRALIA = new Locale(Language.EN, Country.AU); 
	public static final Locale ENGLISH_UK = new Locale(Language.EN, Country.GB); 
	public static final Locale SPANISH = new Locale(Language.ES);
	public static final Locale SPANISH_LATIN_AMERICA = new Locale(Language.ES, Country.XL);
	public static final Locale ESTONIAN = new Locale(Language.ET);
	public static final Locale PERSIAN = new Locale(Language.FA);
	public static final Locale FINNISH = new Locale(Language.FI);
	public static final Locale FRENCH = new Locale(Language.FR);
	public static final Locale HEBREW = new Locale(Language.HE);
	public static final Locale HINDI = new Locale(Language.HI);
	public static final Locale CROATIAN = new Locale(Language.HR);
	public static final Locale HUNGARIAN = new Locale(Language.HU);
	public static final Locale INDONESIAN = new Locale(Language.ID);
	public static final Locale ITALIAN = new Locale(Language.IT);
	public static final Locale JAPANESE = new Locale(Language.JA);
	public static final Locale GEORGIAN = new Locale(Language.KA);
	public static final Locale KOREAN = new Locale(Language.KO);
	public static final Locale LITHUANIAN = new Locale(Language.LT);
	public static final Locale LATVIAN = new Locale(Language.LV);
	public static final Locale MALAY = new Locale(Language.MS);
	public static final Locale NORWEGIAN_BOKMAL = new Locale(Language.NB);
	public static final Locale DUTCH = new Locale(Language.NL);
	public static final Locale POLISH = new Locale(Language.PL);
	public static final Locale PORTUGUESE = new Locale(Language.PT); 
	public static final Locale PORTUGUESE_BRAZIL = new Locale(Language.PT, Country.BR); 
	public static final Locale ROMANIAN = new Locale(Language.RO);
	public static final Locale RUSSIAN = new Locale(Language.RU);
	public static final Locale SLOVAK = new Locale(Language.SK);
	public static final Locale SLOVENIAN = new Locale(Language.SL);
	public static final Locale SERBIAN_CYRILLIC = new Locale(Language.SR);
	public static final Locale SERBIAN = new Locale(Language.SR, Country.HR);
	public static final Locale SWEDISH = new Locale(Language.SV);
	public static final Locale ALBANIAN = new Locale(Language.SQ);
	public static final Locale THAI = new Locale(Language.TH);
	public static final Locale TAGALOG = new Locale(Language.TL);
	public static final Locale TURKISH = new Locale(Language.TR);
	public static final Locale UKRAINIAN = new Locale(Language.UK);
	public static final Locale VIETNAMESE = new Locale(Language.VI);
	public static final Locale CHINESE = new Locale(Language.ZH);
	public static final Locale CHINESE_HONG_KONG = new Locale(Language.ZH, Country.HK);
	public static final Locale CHINESE_TAIWAN = new Locale(Language.ZH, Country.TW);

	public static final Locale GERMAN_COLOGNE = new Locale(Language.CO, Country.DE);
	
	public static final Locale HUNGARIAN_GEORGIA = new Locale(Language.HU, Country.GE);
	
	public static final Locale LO_NIGERIA = new Locale(Language.LO, Country.NG);
	public static final Locale LO_SAO_TOME = new Locale(Language.LO, Country.ST);
	
	public static final Locale[] SUPPORTED_LOCALES = { ENGLISH, ARABIC, BULGARIAN, CZECH, DANISH, GERMAN, GREEK,
		ENGLISH_AUSTRALIA, ENGLISH_UK, SPANISH, SPANISH_LATIN_AMERICA, ESTONIAN, PERSIAN, FINNISH, FRENCH,
		HEBREW, HINDI, CROATIAN, HUNGARIAN, INDONESIAN, ITALIAN, JAPANESE, GEORGIAN, KOREAN, LITHUANIAN, LATVIAN,
		MALAY, NORWEGIAN_BOKMAL, DUTCH, POLISH, PORTUGUESE, PORTUGUESE_BRAZIL, ROMANIAN, RUSSIAN, SLOVAK, SLOVENIAN,
		SERBIAN_CYRILLIC, SWEDISH, ALBANIAN, THAI, TAGALOG, TURKISH, UKRAINIAN, VIETNAMESE, CHINESE, CHINESE_HONG_KONG, CHINESE_TAIWAN
	};
	
	/**
	 * Holds ROOT first, then every supported locale, then the four extra locales, so of and parse
	 * search them in that order; SERBIAN is in neither list, so of(SR, HR) returns a new instance
	 * that equals SERBIAN but is a different object.
	 */
	private static final Locale[] LOOKUP_TABLE = new Locale[SUPPORTED_LOCALES.length + 5]; // ROOT plus the four extra locales
	static {
		int index = 0;
		LOOKUP_TABLE[index++] = ROOT;
		for (int i = 0; i < SUPPORTED_LOCALES.length; i++) {
			LOOKUP_TABLE[index++] = SUPPORTED_LOCALES[i];
		}
		LOOKUP_TABLE[index++] = GERMAN_COLOGNE;
		LOOKUP_TABLE[index++] = HUNGARIAN_GEORGIA;
		LOOKUP_TABLE[index++] = LO_NIGERIA;
		LOOKUP_TABLE[index++] = LO_SAO_TOME;
	}

	private static Locale defaultLocale = null;
	private static final Object DEFAULT_LOCK = new Object();
	
	private final Language language;
	private final Country country;

	private Locale(Language lang) {
		this(lang, null);
	}
	
	private Locale(Language language, Country country) {
		this.language = language;
		this.country = country;
	}
	
	public static Locale of(Language lang) {
		return of(lang, null);
	}
	
	/**
	 * Linear scan comparing both parts with ==; because ROOT comes first, of(null, null) returns
	 * ROOT, and a pair not in the table yields a fresh instance on each call, so callers must
	 * compare with equals rather than ==.
	 */
	public static Locale of(Language lang, Country country) {
		// first, check ROOT, then lookup table
		for (int i = 0; i < LOOKUP_TABLE.length; i++) {
			Locale candidate = LOOKUP_TABLE[i];
			if (lang == candidate.getLanguage() && country == candidate.getCountry()) {
				return candidate;
			}
		}
		
		// nothing found: create new
		return new Locale(lang, country);
	}

	private static Locale resolveDefault() {
		Locale l = null;
		// The display facade's locale takes precedence over the system locale, and ROOT is the
		// final fallback, so the result is never null.
		l = BootController.displayFacade.getLocale();
		if (l == null) {
			l = BootController.systemInfo.getLocale();
		}
		if (l == null) {
			l = Locale.ROOT;
		}
		return l;		
	}
	
	public static Locale getDefault() {
		// The unlocked check skips synchronization once a value is cached; the re-check inside the
		// lock stops a second waiting thread from resolving again.
		if (defaultLocale == null) {
			synchronized (DEFAULT_LOCK) {
				if (defaultLocale == null) {
					defaultLocale = resolveDefault();
				}
			}
		}

		return defaultLocale;
	}
	
	public static Locale getNormalizedDefault() {
		Locale locale = getDefault();
		
		// set a default locale; the extra locales fall back to English
		if (locale == null) {
			locale = Locale.ENGLISH;
		} else if (Locale.GERMAN_COLOGNE.equals(locale)) {
			locale = Locale.ENGLISH;
		} else if (Locale.HUNGARIAN_GEORGIA.equals(locale)) {
			locale = Locale.ENGLISH;
		} else if (Locale.LO_NIGERIA.equals(locale)) {
			locale = Locale.ENGLISH;
		} else if (Locale.LO_SAO_TOME.equals(locale)) {
			locale = Locale.ENGLISH;
		}
		
		// Language EN counts as unset here just like null: with default ENGLISH and a system
		// locale of German in Germany, lang becomes DE, country becomes DE, and the result is
		// of(DE, DE).
		Language lang = locale.getLanguage();
		if (lang == null || lang == Language.EN) {
			// try the system locale
			if ((BootController.systemInfo.getLocale() != null) && (BootController.systemInfo.getLocale().getLanguage() != null)) {
				lang = BootController.systemInfo.getLocale().getLanguage();
			}
		}
		// Only consulted when the system locale left the language unset or English, so the system
		// value wins over the display value.
		if (lang == null || lang == Language.EN) {
			// try the locale from the graphical display
			if ((BootController.displayFacade.getLocale() != null) && (BootController.displayFacade.getLocale().getLanguage() != null)) {
				lang = BootController.displayFacade.getLocale().getLanguage();
			}
		}

		Country country = locale.getCountry();
		// Country US is treated like a missing country and filled the same way, from the system
		// locale first and then the display locale.
		if (country == null || country == Country.US) {
			// try the system locale
			if ((BootController.systemInfo.getLocale() != null) && (BootController.systemInfo.getLocale().getCountry() != null)) {
				country = BootController.systemInfo.getLocale().getCountry();
			}
		}
		if (country == null || country == Country.US) {
			// try the locale from the graphical display
			if ((BootController.displayFacade.getLocale() != null) && (BootController.displayFacade.getLocale().getCountry() != null)) {
				country = BootController.displayFacade.getLocale().getCountry();
			}
		}

		// A combination outside the lookup table, such as the German-in-Germany case above,
		// becomes a new instance.
		return of(lang, country);
	}
	
	public static void setDefault(Locale locale) {
		// reset to default
		if (locale == null) {
			// Null resets to a freshly resolved default at once rather than clearing the cache, so
			// getDefault never sees null afterwards.
			locale = resolveDefault();
		}
		
		// use the new locale or default by system
		synchronized (DEFAULT_LOCK) {
			defaultLocale = locale;
		}
	}
	
	/**
	 * Finds the best match from a given list of available locales. Use the constants of this class for simple access to
	 * the most common locales.
	 */
	public static Locale findBestMatch(Locale[] locales) {
		return findBestMatch(locales, getDefault());
	}
	
	/** 
	 * Find the best match for a given list of locales and a specific 'parent' locale. The best match is 1) an exact match
	 * of the locale, otherwise 2) an equal language with a compatible country, otherwise 3) an equal language. If there
	 * is no match, null is returned.
	 */
	public static Locale findBestMatch(Locale[] locales, Locale locale) {
		// first, check if locale is supported exactly
		if (locale == null) {
			return null;
		}
		
		// 1) EXACT MATCH of the locale
		for (int i = 0; i < locales.length; i++) {
			// Step 1 calls equals on the requested locale, so null array entries are tolerated
			// here; steps 2 and 3 dereference each candidate, so entries must be non-null once no
			// exact match is found.
			if (locale.equals(locales[i])) {
				return locales[i];
			}
		}
		
		// 2) EQUAL language and compatible country
		for (int i = 0; i < locales.length; i++) {
			Locale candidate = locales[i];
			if (candidate.getLanguage() == locale.getLanguage()) {
				// Both sides need a country; otherwise the candidate is left for the language-only
				// step 3.
				if (candidate.getCountry() != null && locale.getCountry() != null) {
					// we might have a match. we have to ensure we don't just match language like English (US) " == " * (AU)
					switch (candidate.getLanguage()) {
					// Example: with candidates CHINESE and CHINESE_HONG_KONG and a request for
					// Chinese in Macau, CHINESE is skipped for lacking a country and
					// CHINESE_HONG_KONG is returned here, where step 3 would have given CHINESE.
					case ZH:
						// chinese: china / singapore / malaysia, hong kong / macau, taiwan
						if (candidate.getCountry() == Country.CN) {
							switch (locale.getCountry()) {
							case CN:
							case SG:
							case MY:
								return candidate;
							default:
								break;
							}
						}
						if (candidate.getCountry() == Country.HK) {
							switch (locale.getCountry()) {
							case HK:
							case MO:
								return candidate;
							default:
								break;
							}
						}
						if (candidate.getCountry() == Country.TW) {
							switch (locale.getCountry()) {
							case TW:
								return candidate;
							default:
								break;
							}
						}
						break;
					case ES:
						// spanish: spain / latin america
						if (candidate.getCountry() == Country.XL) {
							// Any of the listed Latin American countries maps a Spanish request to
							// the XL candidate, so Spanish in Mexico picks SPANISH_LATIN_AMERICA
							// over SPANISH.
							switch (locale.getCountry()) {
							case MX: case GT: case HN:
							case SV: case NI: case CR:
							case PA: case CO: case VE: case EC:
							case PE: case BO: case CL: case PY:
							case UY: case AR: case CU: case DO:
								return candidate;
							default:
								break;
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}

		// 3) EQUAL language
		for (int i = 0; i < locales.length; i++) {
			Locale candidate = locales[i];
			// Returns the first same-language candidate in array order, whatever its country:
			// English (US) against ENGLISH_UK then ENGLISH yields ENGLISH_UK, since step 2 has no
			// rule for English.
			if (candidate.getLanguage() == locale.getLanguage()) {
				return candidate;
			}
		}
		
		// none!
		return null;
	}
	
	public static Locale parse(String s) {
		if (s == null) {
			return null;
		} else if (s.length() < 2){
			// Strings shorter than two characters cannot hold a language code and map to ROOT.
			return ROOT;
		} else {
			for (int i = 0 ; i < LOOKUP_TABLE.length; i++) {
				Locale candidate = LOOKUP_TABLE[i];

				// ROOT has no language and is skipped, so an input code can never match it here.
				if (candidate.getLanguage() == null) {
					continue;
				}

				// The first two characters must equal the language code exactly, with no case
				// folding, while the country characters below are lowercased before comparison.
				if (s.charAt(0) == candidate.getLanguage().getCode().charAt(0) && s.charAt(1) == candidate.getLanguage().getCode().charAt(1)) {
					// A bare two-character code only matches a language-only entry; a length of
					// three matches nothing here and falls through to construction.
					if (s.length() == 2 ) {
						if (candidate.getCountry() == null) {
							return candidate;
						}
					} else if (candidate.getCountry() != null) {
						if (s.length() >= 4) {
							// Positions 2 and 3 match a code written without a separator.
							if (StringUtil2.toLowerChar(s.charAt(2)) == candidate.getCountry().getCode().charAt(0) && StringUtil2.toLowerChar(s.charAt(3)) == candidate.getCountry().getCode().charAt(1)) {
								return candidate;
							}
							if (s.length() >= 5) {
								// Positions 3 and 4 match a code with a one-character separator
								// such as '_' or '-'.
								if (StringUtil2.toLowerChar(s.charAt(3)) == candidate.getCountry().getCode().charAt(0) && StringUtil2.toLowerChar(s.charAt(4)) == candidate.getCountry().getCode().charAt(1)) {
									return candidate;
								}
							}
						}
					}
				}
			}
		}
		
		// not found! so we instead construct...
		Language lang;
		Country country = null;
		// Fallback for codes not in the table; a country is tried at positions 2 to 4 first, and
		// at 3 to 5 only if that found none.
		lang = Language.forCode(s.substring(0, 2));
		if (s.length() >= 4) {
			country = Country.forCode(s.substring(2, 4));
		}
		if (country == null && s.length() >= 5) { 
			country = Country.forCode(s.substring(3, 5));
		}

		return Locale.of(lang, country);
	}

	/**
	 * Language and country codes are joined without a separator; ROOT gives an empty string, and
	 * toString uses this form.
	 */
	public String getCompactCode() {
		if (language != null) {
			String s = language.getCode();
			if (country != null) {
				s = s + country.getCode();
			}
			return s;
		} else {
			return "";
		}
	}
	
	public String getLanguageCode() {
		if (language != null) {
			return language.getCode();
		} else {
			return "";
		}
	}

	public String getUnderscoreCode(boolean verbose) {
		if (language != null) {
			String s = language.getCode();
			if (country != null) {
				s = s + "_" + country.getCode(verbose);
			}
			return s;
		} else {
			return "";
		}
	}

	/**
	 * Returns a dashed code in the form language-country.
	 */
	public String getDashedCode() {
		return getDashedCode(true);
	}

	/**
	 * Returns a dashed code in the form language-country.
	 */
	public String getDashedCode(boolean verbose) {
		if (language != null) {
			String s = language.getCode();
			if (country != null) {
				s = s + "-" + country.getCode(verbose);
			}
			return s;
		} else {
			return "";
		}
	}

	public String getNativeName() {
		return getName(this);
	}
	
	public String getName(Locale inLocale) {
		// Uses equals, so any (SR, HR) instance gets this treatment; in a Serbian inLocale the
		// fixed native form is returned, otherwise the language name gets a translated latin
		// suffix, and getNativeName, which passes this, takes the first branch.
		if (this.equals(Locale.SERBIAN)) {
			// hack: special case, check to use native name or translate into local language info (latin script)
			if ((inLocale != null) && (inLocale.getLanguage() == Language.SR)) {
				return "Srpski";
			} else {
				return language.getDisplayName(inLocale) + " (" + Messages.translate("latin[i18n]: latin") + ")";				
			}
		}
		
		if (language != null) {
			String s = language.getDisplayName(inLocale);
			if (country != null) {
				s = s + " (" + country.getDisplayName(inLocale) + ")";
			}
			return s;
		} else {
			return Messages.translateIn(inLocale, "undefined[i18n]: undefined");
		}
	}
	
	public String getName() {
		return getName(null);
	}
	
	public Language getLanguage() {
		return language;
	}
	
	public Country getCountry() {
		return country;
	}
	
	@Override
	public int hashCode() {
		// XOR of the two parts' hashes, consistent with equals because equal locales hold
		// identical parts.
		return ((language != null) ? language.hashCode() : 0) ^ ((country != null) ? country.hashCode() : 0);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Locale)) {
			return false;
		} if (this.language != ((Locale) obj).language) {
			return false;
		} else if (this.country != ((Locale) obj).country) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Negative means this locale sorts first; a null argument, a null language and a missing
	 * country all sort last, and otherwise languages, then countries, compare by their enum
	 * declaration order.
	 */
	public int compareWith(Locale locale) {
		if (locale == null) {
			return -1;
		} else if (language == locale.language) {
			if (locale.country == null) {
				return (country == null) ? 0 : -1;
			} else if (country == null) {
				return 1;
			} else {
				return country.compareTo(locale.country);
			}
		} else {
			if (locale.language == null) {
				return -1;
			} else if (language == null) {
				return 1;
			} else {
				return language.compareTo(locale.language);
			}
		}
	}

	@Override
	public String toString() {
		return getCompactCode();
	}

	//implementation for Comparable

	@Override
	public int compareTo(Object obj) {
		// A non-Locale argument throws ClassCastException from the cast, while null sorts after
		// this locale through compareWith.
		return compareWith((Locale) obj);
	}
}
