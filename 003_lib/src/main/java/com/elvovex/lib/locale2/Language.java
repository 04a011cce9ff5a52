/*
 * Enumerates languages by two-letter code, each with a raw display-name string that is turned into
 * text only through LocalizedText.textFor for a requested locale. Codes are stored lower-cased,
 * and forCode maps such a code back to its constant, falling back to four older codes. The shared
 * serializer writes a language as its code and reads it back through forCode; toString also yields
 * the code.
 */
package com.elvovex.lib.locale2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.LocalizedText;
import com.elvovex.lib.text.StringUtil2;

/**
 * Each constant passes its code in upper case and the constructor lower-cases it, so AA reports
 * "aa" from getCode and toString.
 */
public enum Language {

	/**
	 * A display name is either a plain name or a string with bracketed tags. Both kinds are passed
	 * unchanged to LocalizedText.textFor, which decides what is returned for a locale.
	 */
	AA("AA", "Afar"), AB("AB", "Abkhaz"), AE("AE", "Avestan"), AF("AF", "Afrikaans"), AK("AK", "Akan"), AM("AM", "Amharic"), AN("AN", "Aragonese"),
	AR("AR", "[i18nx]: Arabic [ar]: \u0627\u0644\u0639\u0631\u0628\u064a\u0629"), AS("AS", "Assamese"), AV("AV", "Avaric"), AY("AY", "Aymara"), AZ("AZ", "[i18nx]: Azerbaijani [az]: Azerbaycan"), BA("BA", "Bashkir"),
	BE("BE", "[i18nx]: Belarusian [be]: \u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456"), BG("BG", "[i18nx]: Bulgarian [bg]: \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438"), BH("BH", "Bihari"), BI("BI", "Bislama"), BM("BM", "Bambara"), BN("BN", "Bengali"), BO("BO", "Standard Tibetan"),
	BR("BR", "Breton"), BS("BS", "Bosnian"), CA("CA", "[i18nx]: Catalan [ca]: Catal\u00e0"), CE("CE", "Chechen"), CH("CH", "Chamorro"), CO("CO", "Corsican"), CR("CR", "Cree"), CS("CS", "[i18nx]: Czech [cs]: \u010ce\u0161tina"),
	CU("CU", "Old Church Slavonic"), CV("CV", "Chuvash"), CY("CY", "Welsh"), DA("DA", "[i18nx]: Danish [da]: Dansk"), DE("DE", "[i18nx]: German [de]: Deutsch"), DV("DV", "Divehi"), DZ("DZ", "Dzongkha"),
	EE("EE", "Ewe"), EL("EL", "[i18nx]: Greek [el]: \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac"), EN("EN", "English"), EO("EO", "Esperanto"), ES("ES", "[i18nx]: Spanish [es]: Espa\u00f1ol"), ET("ET", "[i18nx]: Estonian [et]: Eesti"),
	EU("EU", "Basque"), FA("FA", "[i18nx]: Persian [fa]: \u0641\u0627\u0631\u0633\u06cc"), FF("FF", "Fula"), FI("FI", "[i18nx]: Finnish [fi]: Suomi"), FJ("FJ", "Fijian"), FO("FO", "Faroese"), FR("FR", "[i18nx]: French [fr]: Fran\u00e7ais"),
	FY("FY", "West Frisian"), GA("GA", "Irish"), GD("GD", "Scottish Gaelic"), GL("GL", "Galician"), GN("GN", "Guaran\u00ed"), GU("GU", "Gujarati"), GV("GV", "Manx"), HA("HA", "Hausa"), HE("HE", "[i18nx]: Hebrew [he]: \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea"),
	HI("HI", "[i18nx]: Hindi [hi]: \u0939\u093f\u0902\u0926\u0940"), HO("HO", "Hiri Motu"), HR("HR", "[i18nx]: Croatian [hr]: Hrvatski"), HT("HT", "Haitian"), HU("HU", "[i18nx]: Hungarian [hu]: Magyar"), HY("HY", "[i18nx]: Armenian [hy]: \u0570\u0561\u0575\u0565\u0580\u0565\u0576"),
	HZ("HZ", "Herero"), IA("IA", "Interlingua"), ID("ID", "[i18nx]: Indonesian [id]: Indonesia"), IE("IE", "Interlingue"), IG("IG", "Igbo"), II("II", "Nuosu"), IK("IK", "Inupiaq"), IO("IO", "Ido"), IS("IS", "Icelandic"),
	IT("IT", "[i18nx]: Italian [it]: Italiano"), IU("IU", "Inuktitut"), JA("JA", "[i18nx]: Japanese [ja]: \u65e5\u672c\u8a9e"), JV("JV", "Javanese"), KA("KA", "[i18nx]: Georgian [ka]: \u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8"), KG("KG", "Kongo"),
	KI("KI", "Kikuyu"), KJ("KJ", "Kwanyama"), KK("KK", "[i18nx]: Kazakh [kk]: \u049a\u0430\u0437\u0430\u049b"), KL("KL", "Kalaallisut"), KM("KM", "Khmer"), KN("KN", "Kannada"), KO("KO", "[i18nx]: Korean [ko]: \ud55c\uad6d\uc5b4"),
	KR("KR", "Kanuri"), KS("KS", "Kashmiri"), KU("KU", "[i18nx]: Kurdish [ku]: Kurd\u00ee"), KV("KV", "Komi"), KW("KW", "Cornish"), KY("KY", "Kyrgyz"), LA("LA", "Latin"), LB("LB", "Luxembourgish"), LG("LG", "Ganda"),
	LI("LI", "Limburgish"), LN("LN", "Lingala"), LO("LO", "Lao"), LT("LT", "[i18nx]: Lithuanian [lt]: Lietuvos"), LU("LU", "Luba-Katanga"), LV("LV", "[i18nx]: Latvian [lv]: Latvijas"), MG("MG", "Malagasy"),
	MH("MH", "Marshallese"), MI("MI", "M\u0101ori"), MK("MK", "[i18nx]: Macedonian [mk]: \u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438"), ML("ML", "[i18nx]: Malayalam [ml]: \u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"), MN("MN", "Mongolian"), MR("MR", "Marathi"), MS("MS", "[i18nx]: Malay [ms]: Malay"),
	MT("MT", "Maltese"), MY("MY", "Burmese"), NA("NA", "Nauruan"), NB("NB", "[i18nx]: Norwegian [nb]: Norsk"), ND("ND", "Northern Ndebele"), NE("NE", "Nepali"), NG("NG", "Ndonga"),
	NL("NL", "[i18nx]: Dutch [nl]: Nederlands"), NN("NN", "Norwegian Nynorsk"), NR("NR", "Southern Ndebele"), NV("NV", "Navajo"), NY("NY", "Chichewa"), OC("OC", "Occitan"), OJ("OJ", "Ojibwe"), OM("OM", "Oromo"),
	OR("OR", "Oriya"), OS("OS", "Ossetian"), PA("PA", "Punjabi"), PI("PI", "P\u0101li"), PL("PL", "[i18nx]: Polish [pl]: Polski"), PS("PS", "Pashto"), PT("PT", "[i18nx]: Portuguese [pt]: Portugu\u00eas"), QU("QU", "Quechua"),
	RM("RM", "Romansh"), RN("RN", "Kirundi"), RO("RO", "[i18nx]: Romanian [ro]: Rom\u00e2n"), RU("RU", "[i18nx]: Russian [ru]: \u0420\u0443\u0441\u0441\u043a\u0438\u0439"), RW("RW", "Kinyarwanda"), SA("SA", "Sanskrit"), SC("SC", "Sardinian"), SD("SD", "Sindhi"),
	SE("SE", "Northern Sami"), SG("SG", "Sango"), SI("SI", "Sinhala"), SK("SK", "[i18nx]: Slovak [sk]: Slovensk\u00fd"), SL("SL", "[i18nx]: Slovene [sl]: Slovenski"), SM("SM", "Samoan"), SN("SN", "Shona"), SO("SO", "Somali"),
	SQ("SQ", "[i18nx]: Albanian [sq]: Shqiptare"), SR("SR", "[i18nx]: Serbian [sr]: \u0421\u0440\u043f\u0441\u043a\u0438"), SS("SS", "Swati"), ST("ST", "Southern Sotho"), SU("SU", "Sundanese"), SV("SV", "[i18nx]: Swedish [sv]: Svenska"),
	SW("SW", "Swahili"), TA("TA", "Tamil"), TE("TE", "Telugu"), TG("TG", "Tajik"), TH("TH", "[i18nx]: Thai [th]: \u0e44\u0e17\u0e22"), TI("TI", "Tigrinya"), TK("TK", "Turkmen"), TL("TL", "[i18nx]: Tagalog [tl]: Tagalog"),
	TN("TN", "Tswana"), TO("TO", "Tongan"), TR("TR", "[i18nx]: Turkish [tr]: T\u00fcrk\u00e7e"), TS("TS", "Tsonga"), TT("TT", "Tatar"), TW("TW", "Twi"), TY("TY", "Tahitian"), UG("UG", "Uighur"),
	UK("UK", "[i18nx]: Ukrainian [uk]: \u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430"), UR("UR", "Urdu"), UZ("UZ", "[i18nx]: Uzbek [uz]: O'zbek"), VE("VE", "Venda"), VI("VI", "[i18nx]: Vietnamese [vi]: Ti\u1ebfng Vi\u1ec7t"), VO("VO", "Volap\u00fck"),
	WA("WA", "Walloon"), WO("WO", "Wolof"), XH("XH", "Xhosa"), YI("YI", "Yiddish"), YO("YO", "Yoruba"), ZA("ZA", "Zhuang"), ZH("ZH", "[i18nx]: Chinese [zh]: \u4e2d\u6587"), ZU("ZU", "Zulu");
	
	/**
	 * Declared after the constants, as an enum requires, and set during the same class
	 * initialization. LanguageSerializer writes each language as getCode and reads it back through
	 * forCode.
	 */
	public static final AbstractSerializer serializer = new LanguageSerializer();
	
	/** The two letter ISO 639-1 language code. */
	private final String code;
	/**
	 * Raw text as written in the constant. The getters never return it directly, only what
	 * LocalizedText.textFor makes of it.
	 */
	private final String displayName;
	
	private Language(String code, String displayName) {
		// forCode compares against this lower-cased code, and the comparison is case-sensitive.
		// forCode("en") returns EN, while forCode("EN") matches no constant and none of the older
		// codes, so it returns null.
		this.code = StringUtil2.toLower(code);
		this.displayName = displayName;
	}

	/**
	 * values() builds a new array on each call; this array is built once, and all() and forCode
	 * reuse it.
	 */
	private static final Language[] all = Language.values();
	
	public static Language[] all() {
		return all;
	}

	public String getCode() {
		return code;
	}
	
	/** Returns the name of the language for the default locale. */
	public String getLocalName() {
		// Takes the locale from this library's Locale.getDefault, then follows the same path as
		// getDisplayName.
		return getDisplayName(Locale.getDefault());
	}
	
	/** Returns the localized name of the language. */
	public String getDisplayName(Locale locale) {
		return LocalizedText.textFor(displayName, locale);
	}
	
	public String getDefaultName() {
		// The cast selects the Locale overload for the null argument. What a null locale yields is
		// up to LocalizedText.textFor.
		return getDisplayName((Locale)null);
	}
	
	/** Returns the language from a two letter ISO 639-1 language code. */
	public static final Language forCode(String code) {
		// A null code skips the search and returns null. Otherwise every constant is compared with
		// equals, in declaration order.
		if (code != null) {
			for (int i = 0; i < all().length; i++) {
				if (all()[i].getCode().equals(code)) {
					return all()[i];
				}
			}
			// search for deprecated codes
			if ("in".equals(code)) {
				return ID;
			}
			if ("iw".equals(code)) {
				return HE;
			}
			if ("ji".equals(code)) {
				return YI;
			}
			if ("no".equals(code)) {
				return NB;
			}
		}
		// Also the result for any unknown code, which LanguageSerializer passes on unchanged when
		// reading.
		return null;
	}
			
	@Override
	public String toString() {
		// Returns the lower-case code such as "en", not the constant name "EN" that name() gives.
		return code;
	}
	
}
