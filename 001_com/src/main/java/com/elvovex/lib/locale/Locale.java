package com.elvovex.lib.locale;

import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.core.locale.code.Language;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.text.TextUtil;

/**
 * Defines a unique locale identifier consisting of a language id
 * and an optional country modifier.
 */
public final class Locale implements Comparable {
	
	public static final AbstractCodec serializer = new LocaleType();
	
	/** locales. */
	public static final Locale UNDEFINED = new Locale(null);

	/** locales. */
	public static final Locale ENGLISH = new Locale(Language.EN);

	/** locales. */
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
	public static final Locale FARSI = new Locale(Language.FA);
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
	public static final Locale SERBIAN = new Locale(Language.SR);
	public static final Locale SERBIAN_LATIN = new Locale(Language.SR, Country.HR);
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
	
	/** special locales; getPreferredLocale() maps them back to English. */
	public static final Locale CORSICAN_GERMANY = new Locale(Language.CO, Country.DE);
	public static final Locale HUNGARIAN_GEORGIA = new Locale(Language.HU, Country.GE);
	public static final Locale LAO_NIGERIA = new Locale(Language.LO, Country.NG);
	public static final Locale LAO_SAO_TOME = new Locale(Language.LO, Country.ST);
	
	/** the standard locales. */
	public static final Locale[] standardLocales = {
		ENGLISH,         ARABIC,        BULGARIAN,    CZECH,      DANISH,
		GERMAN,          GREEK,         ENGLISH_AUSTRALIA,    ENGLISH_UK,        SPANISH,
		SPANISH_LATIN_AMERICA,        ESTONIAN,     FARSI,      FINNISH,
		FRENCH,          HEBREW,        HINDI,        CROATIAN,   HUNGARIAN,
		INDONESIAN,      ITALIAN,       JAPANESE,     GEORGIAN,   KOREAN,
		LITHUANIAN,      LATVIAN,       MALAY,        NORWEGIAN_BOKMAL, DUTCH,
		POLISH,          PORTUGUESE,    PORTUGUESE_BRAZIL,   ROMANIAN,   RUSSIAN,
		SLOVAK,          SLOVENIAN,     SERBIAN,    SWEDISH,
		ALBANIAN,        THAI,          TAGALOG,
		TURKISH,         UKRAINIAN,     VIETNAMESE,
		CHINESE,         CHINESE_HONG_KONG,      CHINESE_TAIWAN
	};
	
	/** the list of ALL known locales. */
	private final static Locale[] knownLocales;
	static {
		// create the complete array of locales...
		knownLocales = new Locale[standardLocales.length + 1 + 4];
		// The size is the standard locales, plus one slot for UNDEFINED, plus the four special
		// locales. Adding a special locale also means raising the "+ 4".
		int index = 0;
		// UNDEFINED goes first, so a lookup with a null language and null country returns this
		// shared instance.
		knownLocales[index++] = UNDEFINED;
		for(int i=0; i<standardLocales.length; i++) {
			knownLocales[index++] = standardLocales[i];
		}

		// the special locales go last...
		knownLocales[index++] = CORSICAN_GERMANY;
		knownLocales[index++] = HUNGARIAN_GEORGIA;
		knownLocales[index++] = LAO_NIGERIA;
		knownLocales[index++] = LAO_SAO_TOME;
	}
	
	/** default locale. */
	private static Locale defaultLocale = null;
	private static final Object defaultLock = new Object();
	
	/** the language code. */
	private final Language language;
	
	/** country code. */
	private final Country country;
	
	/** creates a new locale without country. */
	private Locale(Language language) {
		this(language, null);
	}
	
	/** creates a new locale with country. */
	private Locale(Language language, Country country) {
		this.language = language;
		this.country = country;
	}
	
	/** gets the locale for a specific language. */
	public static Locale forLanguage(Language language) {
		return forLanguageAndCountry(language, null);
	}
	
	/** gets the locale for a specific language and country. */
	public static Locale forLanguageAndCountry(Language language, Country country) {
		for(int i=0; i<knownLocales.length; i++) {
			Locale locale = knownLocales[i];
			// Language and Country are enums, so identity comparison is enough to match a known
			// locale.
			if(language == locale.getLanguage() && country == locale.getCountry()) {
				return locale;
			}
		}
		
		// none found, return a new one...
		return new Locale(language, country);
	}

	/** detects the default locale from the user or the application or returns UNDEFINED. */
	private static Locale detectDefault() {
		Locale locale = null;
		
		// detect from user...
		if(BootSettings.user.getCurrent() != null) {
			locale = BootSettings.user.getCurrent().getLocale();
		}
		
		// or detect from default...
		if(locale == null) {
			locale = BootSettings.AppContext.getInstance().getLocale();
		}
		
		// use the undefined...
		if(locale == null) {
			locale = UNDEFINED;
		}

		return locale;
	}
	
	/** gets the possibly undefined default user locale. */
	public static Locale getDefault() {
		// Detection runs once. Later changes to the user or application locale are not seen until
		// setDefault(null) runs it again.
		if(defaultLocale == null) {
			synchronized(defaultLock) {
				if(defaultLocale == null) {
					defaultLocale = detectDefault();
				}
			}
		}
		
		return defaultLocale;
	}

	/** gets the possibly undefined default user locale. Similar to getDefault() but always returns a value. */
	public static Locale getPreferredLocale() {
		// get the current locale...
		Locale locale = getDefault();
		if(locale == null) {
			locale = ENGLISH;
		}
		
		// map the special locales back to English...
		else if(CORSICAN_GERMANY.equals(locale)) {
			locale = ENGLISH;
		}
		else if(HUNGARIAN_GEORGIA.equals(locale)) {
			locale = ENGLISH;
		}
		else if(LAO_NIGERIA.equals(locale)) {
			locale = ENGLISH;
		}
		else if(LAO_SAO_TOME.equals(locale)) {
			locale = ENGLISH;
		}
		
		// get locale (from locale and fallbacks)... application is FIRST!
		Language lang = locale.getLanguage();
		// A missing or English language counts as unset. The application locale is tried first,
		// then the user locale. Example: default "en" with application "de" yields language DE.
		if((lang == null || lang == Language.EN) && BootSettings.AppContext.getInstance().getLocale() != null && BootSettings.AppContext.getInstance().getLocale().getLanguage() != null) {
			lang = BootSettings.AppContext.getInstance().getLocale().getLanguage();
		}
		if((lang == null || lang == Language.EN) && BootSettings.user.getCurrent() != null && BootSettings.user.getCurrent().getLocale() != null && BootSettings.user.getCurrent().getLocale().getLanguage() != null) {
			lang = BootSettings.user.getCurrent().getLocale().getLanguage();
		}

		// get location (from locale and fallbacks)... application is FIRST!
		Country region = locale.getCountry();
		// Same rule for the country: null or US counts as unset and can be replaced, application
		// first.
		if((region == null || region == Country.US) && BootSettings.AppContext.getInstance().getLocale() != null && BootSettings.AppContext.getInstance().getLocale().getCountry() != null) {
			region = BootSettings.AppContext.getInstance().getLocale().getCountry();
		}
		if((region == null || region == Country.US) && BootSettings.user.getCurrent() != null && BootSettings.user.getCurrent().getLocale() != null && BootSettings.user.getCurrent().getLocale().getCountry() != null) {
			region = BootSettings.user.getCurrent().getLocale().getCountry();
		}
		
		// get the locale...
		return forLanguageAndCountry(lang, region);
	}
	
	/** sets the possibly undefined default user locale. NULL will reset default discovery! */
	public static void setDefault(Locale locale) {
		if(locale == null) {
			// Detection runs outside the lock; only the assignment is synchronized.
			locale = detectDefault();
		}
		synchronized (defaultLock) {
			defaultLocale = locale;
		}
	}
	
	/** matches an array of locales with the default locale and returns the best match. */
	public static Locale matchDefault(Locale[] locales) {
		return match(locales, getDefault());
	}
	
	public static Locale match(Locale[] locales, Locale locale) {
		// undefined: cannot match... 
		if(locale == null) {
			return null;
		}

		// first, match exact locale...
		for(int i=0; i<locales.length; i++) {
			if(locale.equals(locales[i])) {
				return locales[i];
			}
		}

		// loose match with country fallback...
		for(int i=0; i<locales.length; i++) {
			Locale loose = locales[i];
			// Both sides need a country for regional grouping. Locales without one fall through to
			// the language-only pass.
			if(loose.getLanguage() == locale.getLanguage() && loose.getCountry() != null && locale.getCountry() != null) {
				// special loose matching per country...
				switch(loose.getLanguage()) {
					case ZH:
						// A CN entry also covers Singapore and Malaysia.
						if(loose.getCountry() == Country.CN) {
							switch(locale.getCountry()) {
								case CN:
								case SG:
								case MY:
									return loose;
								default:
							}
						}
						// An HK entry also covers Macau.
						if(loose.getCountry() == Country.HK) {
							switch(locale.getCountry()) {
								case HK:
								case MO:
									return loose;
								default:
							}
						}
						if(loose.getCountry() == Country.TW) {
							switch(locale.getCountry()) {
								case TW:
									return loose;
								default:
							}
						}
					break;
					case ES:
						// An XL entry covers the Spanish-speaking countries of the Americas listed
						// below. Spain itself does not match here.
						if(loose.getCountry() == Country.XL) {
							switch(locale.getCountry()) {
								case MX: // North America
								case GT: // Central America
								case HN:
								case SV:
								case NI:
								case CR:
								case PA:
								case CO: // South America
								case VE:
								case EC:
								case PE:
								case BO:
								case CL:
								case PY:
								case UY:
								case AR:
								case CU: // Caribic
								case DO:
									return loose;
								default:
							}
						}
					break;
					default:
				}
			}
		}

		// loose match without country fallback...
		for(int i=0; i<locales.length; i++) {
			Locale loose = locales[i];
			// The first locale in array order with the same language wins, so the order of the
			// array sets the preference.
			if(loose.getLanguage() == locale.getLanguage()) {
				return loose;
			}
		}
		
		// no match!
		return null;
	}

	/** string parse. */
	public static Locale parse(String s) {
		// smart fail...
		if(s == null) {
			return null;
		}
		
		// check minimum requirements...
		if(s.length() < 2) {
			return UNDEFINED;
		}
		
		// finding a known?
		for(int i=0; i<knownLocales.length; i++) {
			Locale locale = knownLocales[i];
			if(locale.getLanguage() != null) { // has language code...?
				// The language characters are compared as given, so they must already be in the
				// case the Language code uses. The country characters are uppercased before
				// comparison.
				if(s.charAt(0) == locale.getLanguage().getCode().charAt(0) &&
					s.charAt(1) == locale.getLanguage().getCode().charAt(1)) {
					// got same language...
					if(s.length() == 2) {
						if(locale.getCountry() == null) {
							// this is our find WITHOUT country info!
							return locale;
						}
					} else if(locale.getCountry() != null && s.length() >= 4) {
						// Examples: "ptBR" matches here, while "pt_BR", "pt-BR" and "pt-br" match
						// in the next branch through characters 3 and 4.
						if(TextUtil.toUpperCase(s.charAt(2)) == locale.getCountry().getCode().charAt(0) && TextUtil.toUpperCase(s.charAt(3)) == locale.getCountry().getCode().charAt(1)) {
							// we can have a deDE code...
							return locale;
						} else if(s.length() >= 5 && TextUtil.toUpperCase(s.charAt(3)) == locale.getCountry().getCode().charAt(0) && TextUtil.toUpperCase(s.charAt(4)) == locale.getCountry().getCode().charAt(1)) {
							// we can have a de_DE or en_US code...
							return locale;
						}
					}
				}
			}
		}
		
		// failed to find... generate new one...
		// parse the given code...
		Language lang = Language.parse(s.substring(0, 2));
		Country country = null;
		if(s.length() >= 4) country = Country.parse(s.substring(2, 4));
		if(country == null && s.length() >= 5) country = Country.parse(s.substring(3, 5));
		return forLanguageAndCountry(lang, country);
	}
	
	/** gets the language and country code of the locale or empty string. */
	public String getCode() {
		if(language != null) {
			String code = language.getCode();
			// Language and country are joined with no separator, e.g. "ptBR". parse accepts this
			// form back.
			if(country != null) code += country.getCode();
			return code;
		} else {
			return "";
		}
	}
	
	/** gets the language code of the locale or empty string. */
	public String getLanguageCode() {
		if(language != null) {
			return language.getCode();
		} else {
			return "";
		}
	}

	/** gets the underscore code of the locale or empty string. */
	public String toUnderscoreCode(boolean upperCase) {
		if(language != null) {
			String code = language.getCode();
			if(country != null) code += "_" + country.formatCode(upperCase);
			return code;
		} else {
			return "";
		}
	}

	/** gets the hypen code of the locale or empty string. */
	public String toHyphenCode() {
		return toHyphenCode(true);
	}
	
	/** gets the hypen code of the locale or empty string. */
	public String toHyphenCode(boolean upperCase) {
		if(language != null) {
			String code = language.getCode();
			if(country != null) code += "-" + country.formatCode(upperCase);
			return code;
		} else {
			return "";
		}
	}

	/** gets the display name for THIS locale: i.e. English (USA). */
	public String getNativeName() {
		return getDisplayName(this);
	}

	/** gets the display name in the specified locale: i.e. English (USA). */
	public String getDisplayName(Locale locale) {
		// special treatment for Serbian (Latin)?
		if(SERBIAN_LATIN.equals(this)) {
			if(locale != null && locale.getLanguage() == Language.SR) {
				return "Srpski";
			} else {
				// language is SR here because SERBIAN_LATIN was built with it, so it is not null.
				return language.getName(locale) + " (" + Localizer.localize("latin[i18n]: latin") + ")";
			}
		}
		
		// regular: get the display name...
		if(language != null) {
			String displayName = language.getName(locale);
			if(country != null) {
				displayName += " (" + country.getName(locale) + ")";
			}
			return displayName;
		} else {
			return Localizer.localize(locale, "undefined[i18n]: undefined");
		}
	}

	/** gets the display name without a target locale: i.e. English (USA). */
	public String getDisplayName() {
		return getDisplayName(null);
	}

	/** gets the language code. */
	public Language getLanguage() {
		return language;
	}
	
	/** gets the country code. */
	public Country getCountry() {
		return country;
	}
	
	@Override
	public int hashCode() {
		// hash code: language code + country code...
		return (language != null ? language.hashCode() : 0) ^ (country != null ? country.hashCode() : 0);
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Locale)) {
			return false;
		}
		// language codes must be equal!
		if(language != ((Locale)o).language) {
			return false;
		}
		// country codes must be equal!
		if(country != ((Locale)o).country) {
			return false;
		}
		// equals!
		return true;
	}
	
	/** locale compare by language, then country. Locales without language or country sort last. */
	public int compareLocale(Locale locale) {
		// A null argument makes this locale sort first.
		if(locale == null) {
			return -1;
		}
		
		if(language == locale.language) {
			// locale.countryCode == null means "*" so everything "is smaller" (and when both are null)...
			if(locale.country == null) {
				if(country == null) {
					return 0;
				} else {
					return -1;
				}
			} else if(country == null) {
				return 1;
			} else {
				return country.compareTo(locale.country);
			}
		} else if(locale.language == null) {
			return -1;
		} else if(language == null) {
			return 1;
		} else {
			return language.compareTo(locale.language);
		}
	}
	
	/** string encoded. */
	@Override
	public String toString() {
		return getCode();
	}

	@Override
	public int compareTo(Object other) {
		// The argument must be a Locale, or the cast throws ClassCastException.
		return compareLocale((Locale)other);
	}

}
