package com.elvovex.lib.locale2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.LocalizedText;

/**
 * The countries and territories by their two-letter ISO 3166 code, with the pseudo territories the
 * framework uses (XL Latin America, EU, SU, QO, XI, ...). Each constant's own name is passed as its code,
 * and the constructor lowercases it, so US has the code "us".
 */
public enum Country {

	AD("AD", "Andorra"), AE("AE", "United Arab Emirates"), AF("AF", "Afghanistan"), AG("AG", "Antigua & Barbuda"),
	AI("AI", "Anguilla"), AL("AL", "Albania"), AM("AM", "Armenia"), AN("AN", "Netherlands Antilles"), AO("AO", "Angola"),
	AQ("AQ", "Antarctica"), AR("AR", "Argentina"), AS("AS", "American Samoa"), AT("AT", "Austria"), AU("AU", "Australia"),
	AW("AW", "Aruba"), AX("AX", "\u00c5land Islands"), AZ("AZ", "Azerbaijan"), BA("BA", "Bosnia & Herzegovina"), BB("BB", "Barbados"),
	BD("BD", "Bangladesh"), BE("BE", "Belgium"), BF("BF", "Burkina Faso"), BG("BG", "Bulgaria"), BH("BH", "Bahrain"),
	BI("BI", "Burundi"), BJ("BJ", "Benin"), BL("BL", "St. Barth\u00e9lemy"), BM("BM", "Bermuda"), BN("BN", "Brunei"),
	BO("BO", "Bolivia"), BQ("BQ", "Caribbean Netherlands"), BR("BR", "Brazil"), BS("BS", "Bahamas"), BT("BT", "Bhutan"),
	BV("BV", "Bouvet Island"), BW("BW", "Botswana"), BY("BY", "Belarus"), BZ("BZ", "Belize"), CA("CA", "Canada"),
	CC("CC", "Cocos (Keeling) Islands"), CD("CD", "Congo - Kinshasa"), CF("CF", "Central African Republic"),
	CG("CG", "Congo - Brazzaville"), CH("CH", "Switzerland"), CI("CI", "C\u00f4te d\u2019Ivoire"), CK("CK", "Cook Islands"),
	CL("CL", "Chile"), CM("CM", "Cameroon"), CN("CN", "China"), CO("CO", "Colombia"), CR("CR", "Costa Rica"), CU("CU", "Cuba"),
	CV("CV", "Cape Verde"), CW("CW", "Cura\u00e7ao"), CX("CX", "Christmas Island"), CY("CY", "Cyprus"), CZ("CZ", "Czechia"),
	DE("DE", "Germany"), DJ("DJ", "Djibouti"), DK("DK", "Denmark"), DM("DM", "Dominica"), DO("DO", "Dominican Republic"),
	DZ("DZ", "Algeria"), EC("EC", "Ecuador"), EE("EE", "Estonia"), EG("EG", "Egypt"), EH("EH", "Western Sahara"), ER("ER", "Eritrea"),
	ES("ES", "Spain"), ET("ET", "Ethiopia"), EU("EU", "European Union"), FI("FI", "Finland"), FJ("FJ", "Fiji"),
	FK("FK", "Falkland Islands"), FM("FM", "Micronesia"), FO("FO", "Faroe Islands"), FR("FR", "France"), GA("GA", "Gabon"),
	GB("GB", "United Kingdom"), GD("GD", "Grenada"), GE("GE", "Georgia"), GF("GF", "French Guiana"), GG("GG", "Guernsey"),
	GH("GH", "Ghana"), GI("GI", "Gibraltar"), GL("GL", "Greenland"), GM("GM", "Gambia"), GN("GN", "Guinea"), GP("GP", "Guadeloupe"),
	GQ("GQ", "Equatorial Guinea"), GR("GR", "Greece"), GS("GS", "South Georgia & South Sandwich Islands"), GT("GT", "Guatemala"),
	GU("GU", "Guam"), GW("GW", "Guinea-Bissau"), GY("GY", "Guyana"), HK("HK", "Hong Kong SAR China"),
	HM("HM", "Heard & McDonald Islands"), HN("HN", "Honduras"), HR("HR", "Croatia"), HT("HT", "Haiti"), HU("HU", "Hungary"),
	ID("ID", "Indonesia"), IE("IE", "Ireland"), IL("IL", "Israel"), IM("IM", "Isle of Man"), IN("IN", "India"),
	IO("IO", "British Indian Ocean Territory"), IQ("IQ", "Iraq"), IR("IR", "Iran"), IS("IS", "Iceland"), IT("IT", "Italy"),
	JE("JE", "Jersey"), JM("JM", "Jamaica"), JO("JO", "Jordan"), JP("JP", "Japan"), KE("KE", "Kenya"), KG("KG", "Kyrgyzstan"),
	KH("KH", "Cambodia"), KI("KI", "Kiribati"), KM("KM", "Comoros"), KN("KN", "St. Kitts & Nevis"), KP("KP", "North Korea"),
	KR("KR", "South Korea"), KW("KW", "Kuwait"), KY("KY", "Cayman Islands"), KZ("KZ", "Kazakhstan"), LA("LA", "Laos"),
	LB("LB", "Lebanon"), LC("LC", "St. Lucia"), LI("LI", "Liechtenstein"), LK("LK", "Sri Lanka"), LR("LR", "Liberia"),
	LS("LS", "Lesotho"), LT("LT", "Lithuania"), LU("LU", "Luxembourg"), LV("LV", "Latvia"), LY("LY", "Libya"), MA("MA", "Morocco"),
	MC("MC", "Monaco"), MD("MD", "Moldova"), ME("ME", "Montenegro"), MF("MF", "St. Martin"), MG("MG", "Madagascar"),
	MH("MH", "Marshall Islands"), MK("MK", "North Macedonia"), ML("ML", "Mali"), MM("MM", "Myanmar (Burma)"), MN("MN", "Mongolia"),
	MO("MO", "Macao SAR China"), MP("MP", "Northern Mariana Islands"), MQ("MQ", "Martinique"), MR("MR", "Mauritania"),
	MS("MS", "Montserrat"), MT("MT", "Malta"), MU("MU", "Mauritius"), MV("MV", "Maldives"), MW("MW", "Malawi"), MX("MX", "Mexico"),
	MY("MY", "Malaysia"), MZ("MZ", "Mozambique"), NA("NA", "Namibia"), NC("NC", "New Caledonia"), NE("NE", "Niger"),
	NF("NF", "Norfolk Island"), NG("NG", "Nigeria"), NI("NI", "Nicaragua"), NL("NL", "Netherlands"), NO("NO", "Norway"),
	NP("NP", "Nepal"), NR("NR", "Nauru"), NU("NU", "Niue"), NZ("NZ", "New Zealand"), OM("OM", "Oman"), PA("PA", "Panama"),
	PE("PE", "Peru"), PF("PF", "French Polynesia"), PG("PG", "Papua New Guinea"), PH("PH", "Philippines"), PK("PK", "Pakistan"),
	PL("PL", "Poland"), PM("PM", "St. Pierre & Miquelon"), PN("PN", "Pitcairn Islands"), PR("PR", "Puerto Rico"),
	PS("PS", "Palestinian Territories"), PT("PT", "Portugal"), PW("PW", "Palau"), PY("PY", "Paraguay"), QA("QA", "Qatar"),
	QO("QO", "Outlying Oceania"), RE("RE", "R\u00e9union"), RO("RO", "Romania"), RS("RS", "Serbia"), RU("RU", "Russia"),
	RW("RW", "Rwanda"), SA("SA", "Saudi Arabia"), SB("SB", "Solomon Islands"), SC("SC", "Seychelles"), SD("SD", "Sudan"),
	SE("SE", "Sweden"), SG("SG", "Singapore"), SH("SH", "St. Helena"), SI("SI", "Slovenia"), SJ("SJ", "Svalbard & Jan Mayen"),
	SK("SK", "Slovakia"), SL("SL", "Sierra Leone"), SM("SM", "San Marino"), SN("SN", "Senegal"), SO("SO", "Somalia"),
	SR("SR", "Suriname"), SS("SS", "South Sudan"), ST("ST", "S\u00e3o Tom\u00e9 & Pr\u00edncipe"), SU("SU", "Soviet Union"),
	SV("SV", "El Salvador"), SX("SX", "Sint Maarten"), SY("SY", "Syria"), SZ("SZ", "Eswatini"), TC("TC", "Turks & Caicos Islands"),
	TD("TD", "Chad"), TF("TF", "French Southern Territories"), TG("TG", "Togo"), TH("TH", "Thailand"), TJ("TJ", "Tajikistan"),
	TK("TK", "Tokelau"), TL("TL", "Timor-Leste"), TM("TM", "Turkmenistan"), TN("TN", "Tunisia"), TO("TO", "Tonga"),
	TR("TR", "Turkey"), TT("TT", "Trinidad & Tobago"), TV("TV", "Tuvalu"), TW("TW", "Taiwan"), TZ("TZ", "Tanzania"),
	UA("UA", "Ukraine"), UG("UG", "Uganda"), UK("UK", "United Kingdom"), UM("UM", "U.S. Outlying Islands"), US("US", "United States"),
	UY("UY", "Uruguay"), UZ("UZ", "Uzbekistan"), VA("VA", "Vatican City"), VC("VC", "St. Vincent & Grenadines"),
	VE("VE", "Venezuela"), VG("VG", "British Virgin Islands"), VI("VI", "U.S. Virgin Islands"), VN("VN", "Vietnam"),
	VU("VU", "Vanuatu"), WF("WF", "Wallis & Futuna"), WS("WS", "Samoa"), XI("XI", "Northern Ireland"), XK("XK", "Kosovo"),
	XL("XL", "Latin America"), YE("YE", "Yemen"), YT("YT", "Mayotte"), ZA("ZA", "South Africa"), ZM("ZM", "Zambia"),
	ZR("ZR", "Zaire"), ZW("ZW", "Zimbabwe");

	public static final AbstractSerializer serializer = new CountrySerializer();
	public static final AbstractSerializer SERIALIZER = serializer;

	private final String code;
	private final String displayName;

	private Country(String code, String displayName) {
		this.code = code.toLowerCase();
		this.displayName = displayName;
	}

	/**
	 * values() is called once and the array is cached; all() hands out this same array.
	 */
	private static final Country[] all = Country.values();

	public static Country[] all() {
		return all;
	}

	public static Country[] getAll() {
		return all;
	}

	/** The lowercase code, e.g. "us". */
	public String getCode() {
		return code;
	}

	/** The code in upper case (e.g. "US") if asked for, else in lower case. */
	public String getCode(boolean upperCase) {
		return upperCase ? code.toUpperCase() : code;
	}

	/** The code in upper case as used in tables keyed by country, e.g. "US". */
	public String getCompactCode() {
		return code.toUpperCase();
	}

	/** Returns the name of the country for the default locale. */
	public String displayName() {
		return getDisplayName(Locale.getDefault());
	}

	/** Returns the name of the country without a locale (the English name). */
	public String getName() {
		return getDisplayName((Locale)null);
	}

	/** Returns the localized name of the country. */
	public String getDisplayName(Locale locale) {
		return LocalizedText.textFor(displayName, locale);
	}

	/** Returns the country from its two letter code in either case; null if there is none. */
	public static final Country forCode(String code) {
		if (code != null) {
			for (int i = 0; i < all.length; i++) {
				if (all[i].code.equalsIgnoreCase(code)) {
					return all[i];
				}
			}
		}
		return null;
	}

	/** Returns the position in all() of the country with the two letter code, or -1 if there is none. */
	public static int fromCode(String code) {
		Country country = forCode(code);
		return (country != null) ? country.ordinal() : -1;
	}

	/** Same as forCode: the country for a two letter code in either case, or null. */
	public static Country parse(String code) {
		return forCode(code);
	}

	@Override
	public String toString() {
		// toString gives the lowercase code, not the display name.
		return code;
	}

}
