package com.elvovex.lib.a.h.f.plural;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.boot.logging.Log;

/**
 * This class represents CLDR plural rules.
 *
 */
public enum PluralCategory {
	
	OTHER ("other"),
	ZERO ("zero"),
	ONE ("one"),
	TWO ("two"),
	FEW ("few"),
	MANY ("many");
	
	/**
	 * OTHER is the result whenever the locale, its language or a rule mapping is absent.
	 */
	public static final PluralCategory DEFAULT = OTHER; 
	
	private final String keyword;
	
	private PluralCategory(String keyword) {
		this.keyword = keyword;
	}
	
	@Override
	public String toString() {
		// The lowercase keyword is what formatters search for in format strings, so renaming it
		// breaks existing patterns.
		return keyword;
	}

	/**
	 * Null locale, null language and unlisted languages all give DEFAULT; only a listed language
	 * reaches its rule with the number and kind.
	 */
	public static PluralCategory select(Locale locale, String number, PluralKind kind) {
		if (locale != null) {
			Language lang = locale.getLanguage();
			if (lang != null) {
				PluralRule rule;
				switch (lang) {
					case  AF: // Afrikaans
					case  BG: // Bulgarian
					case  BN: // Bengali
					case  CA: // Catalan
					case  DA: // Danish
					case  DE: // German
					case  EL: // Greek
					case  EN: // English
					case  EO: // Esperanto
					case  ES: // Spanish
					case  ET: // Estonian
					case  EU: // Euskera (Basque)
					case  FI: // Finnish
					case  FO: // Faroese
					case  FY: // Frisian
					case  GL: // Galician
					case  GU: // Gujarati
					case  HA: // Hausa
					case  HE: // Hebrew
					case  IS: // Icelandic
					case  IT: // Italian
					case  KU: // Kurdish
					case  LB: // Letzeburgesch
					case  ML: // Malayalam
					case  MN: // Mongolian
					case  MR: // Marathi
					case  NB: // Norwegian Bokmal
					case  NE: // Nepali
					case  NL: // Dutch
					case  NN: // Norwegian Nynorsk
					case  OM: // (Afan) Oromo
					case  OR: // Oriya
					case  PA: // Punjabi
					case  PS: // Pashto, Pushto
					case  PT: // Portuguese
					case  RM: // Rhaeto-Romance
					case  SO: // Somali
					case  SQ: // Albanian
					case  SV: // Swedish
					case  SW: // Swahili
					case  TA: // Tamil
					case  TE: // Teluga
					case  TK: // Turkmen
					case  UR: // Urdu
					case  ZU: // Zulu		
						// These languages share one rule; moving a language to another group
						// changes which partials its format strings must supply.
						rule = OneOnlyPluralRule.INSTANCE;
						break;
					case  AR: // Arabic
						rule = ArabicPluralRule.INSTANCE;
						break;
					case  AK: // Akan
					case  AM: // Amharic
					case  BH: // Bihari
					case  TL: // Tagalog
					case  HI: // Hindi
					case  LN: // Lingala
					case  MG: // Malagasy
					case  TI: // Tigrinya
					case  WA: // Walloon	
						// The zero-one group treats 0 as ONE, unlike the group above, so a "one"
						// partial also covers 0 here.
						rule = ZeroOneRule.INSTANCE;
						break;
					case  BE: // Byelorussian (Belorussian)
					case  BS: // Serbo-Croatian (Bosnian)
					case  HR: // Croatian
					case  RU: // Russian	
					case  SR: // Serbian
					case  UK: // Ukrainian
						rule = SlavicPluralRule.INSTANCE;
						break;
					case  BM: // Bambara
					case  FA: // Persian
					case  IG: // Igbo
					case  HU: // Hungarian
					case  JA: // Japanese
					case  KO: // Korean
					case  MY: // Burmese
					case  SG: // Sango
					case  TO: // Tonga
					case  TR: // Turkish
					case  VI: // Vietnamese
					case  WO: // Wolof
					case  YO: // Yoruba
					case  ZH: // Chinese	
						// asian
					case  BO: // Tibetan
					case  DZ: // Dzonkha (Dzongkha)
					case  ID: // Indonesian
					case  JV:  // Javanese
					case  KA: // Georgian
					case  KM:  // Cambodian
					case  KN: // Kannada
					case  MS: // Malay
					case  TH: // Thai
						rule = NoPluralRule.INSTANCE;
						break;
					case  FF: // Fulah
					case  FR: // French
						rule = FrenchPluralRule.INSTANCE;
						break;
					case  BR: // Breton
						rule = WelshPluralRule.INSTANCE;
						break;
					case  GA: // Irish Gaeilge
					case  SE: // Northern Sami
						rule =  OneTwoPluralRule.INSTANCE;
						break;	
					case  AZ: // Azeri
						// Azeri is kept as its own case but uses the same rule as the large
						// no-plural group.
						rule =  NoPluralRule.INSTANCE;
						break;	
					case  LT: // Lithuanian
						rule =  RussianPluralRule.INSTANCE;
						break;	
					case  MT: // Maltese
						rule = IrishPluralRule.INSTANCE;
						break;
					case  LV: // Latvian
						rule =  LatvianPluralRule.INSTANCE;
						break;	
					case  PL: // Polish
						rule =  PolishPluralRule.INSTANCE;
						break;	
					case  SL: // Slovenian
						rule = SlovenianPluralRule.INSTANCE;
						break;	
					case  CY: // Welsh
						rule = ExactValuePluralRule.INSTANCE;
						break;	
					case  CS: // Czech
					case  SK: // Slovak
						rule = CzechPluralRule.INSTANCE;
						break;	
					case  MK: // Macedonian
						rule = SingleDigitOnePluralRule.INSTANCE;
						break;	
					case  RO: // Romanian
						rule = RomanianPluralRule.INSTANCE;
						break;	
					// An unlisted language is logged as an error each time it is selected, and
					// OTHER is returned instead of throwing.
					default: Log.error("No plural rule defined for " + lang); return DEFAULT;
				}
				// Only the number string and kind are passed on; each rule parses the number
				// itself.
				return rule.select(number, kind);
			} else {
				return DEFAULT;
			}
		} else {
			return DEFAULT;
		}
	}
	
	private static final PluralCategory[] VALUES = values();
}
