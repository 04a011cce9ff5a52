/*
 * Builds a table from Country to international calling code once, when the class is initialized,
 * and uses it to guess a country from a phone number. Each register call parses a two-letter code
 * into a Country, stores the calling code in codeByCountry and adds the code string to
 * phonePrefixes. findCountry walks codeByCountry by index and returns the first country whose code
 * is a literal prefix of the number. The order of the register calls therefore decides which
 * country wins when codes overlap or repeat. Numbers that resolve to US or RU are logged as
 * ambiguous but still returned.
 */
package com.elvovex.lib.locale2;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.logging.Log;

/**
 * Has only static members. The field initializers come before the static block in the source, so
 * they run first and both collections exist when the first register call is made. Country must
 * already be loadable, because both capacities are taken from Country.all().
 */
public final class CountryCallingCodes {
	
	// calling code for each country
	private static final OrderedMap codeByCountry = new OrderedMap(Country.all().length);
	
	/**
	 * Collects the calling code strings passed to register. It holds codes rather than countries,
	 * so territories that share a code such as "+44" all add the same string.
	 */
	private static final OrderedObjectSet phonePrefixes = new OrderedObjectSet(Country.all().length + 20);
	
	static {
		// official countries
		CountryCallingCodes.register("AF", "+93");
		CountryCallingCodes.register("AL", "+355");
		CountryCallingCodes.register("DZ", "+213");
		CountryCallingCodes.register("AD", "+376");
		CountryCallingCodes.register("AO", "+244");
		// Codes under "+1" keep a dash, and findCountry compares strings literally. So
		// "+1-268-555-0100" matches AG here, while "+12685550100" does not and falls through to
		// the later "+1" entry for US.
		CountryCallingCodes.register("AG", "+1-268");
		CountryCallingCodes.register("AR", "+54");
		CountryCallingCodes.register("AM", "+374");
		CountryCallingCodes.register("AU", "+61");
		CountryCallingCodes.register("AT", "+43");
		CountryCallingCodes.register("AZ", "+994");
		CountryCallingCodes.register("BS", "+1-242");
		CountryCallingCodes.register("BH", "+973");
		CountryCallingCodes.register("BD", "+880");
		CountryCallingCodes.register("BB", "+1-246");
		CountryCallingCodes.register("BY", "+375");
		CountryCallingCodes.register("BE", "+32");
		CountryCallingCodes.register("BZ", "+501");
		CountryCallingCodes.register("BJ", "+229");
		CountryCallingCodes.register("BT", "+975");
		CountryCallingCodes.register("BO", "+591");
		CountryCallingCodes.register("BA", "+387");
		CountryCallingCodes.register("BW", "+267");
		CountryCallingCodes.register("BR", "+55");
		CountryCallingCodes.register("BN", "+673");
		CountryCallingCodes.register("BG", "+359");
		CountryCallingCodes.register("BF", "+226");
		CountryCallingCodes.register("BI", "+257");
		CountryCallingCodes.register("KH", "+855");
		CountryCallingCodes.register("CM", "+237");
		CountryCallingCodes.register("CV", "+238");
		CountryCallingCodes.register("CF", "+236");
		CountryCallingCodes.register("TD", "+235");
		CountryCallingCodes.register("CL", "+56");
		CountryCallingCodes.register("CN", "+86");
		CountryCallingCodes.register("CO", "+57");
		CountryCallingCodes.register("KM", "+269");
		CountryCallingCodes.register("CD", "+243");
		CountryCallingCodes.register("CG", "+242");
		CountryCallingCodes.register("CR", "+506");
		CountryCallingCodes.register("CI", "+225");
		CountryCallingCodes.register("HR", "+385");
		CountryCallingCodes.register("CU", "+53");
		CountryCallingCodes.register("CY", "+357");
		CountryCallingCodes.register("CZ", "+420");
		CountryCallingCodes.register("DK", "+45");
		CountryCallingCodes.register("DJ", "+253");
		CountryCallingCodes.register("DM", "+1-767");
		CountryCallingCodes.register("EC", "+593");
		CountryCallingCodes.register("EG", "+20");
		CountryCallingCodes.register("SV", "+503");
		CountryCallingCodes.register("GQ", "+240");
		CountryCallingCodes.register("ER", "+291");
		CountryCallingCodes.register("EE", "+372");
		CountryCallingCodes.register("ET", "+251");
		CountryCallingCodes.register("FJ", "+679");
		CountryCallingCodes.register("FI", "+358");
		CountryCallingCodes.register("FR", "+33");
		CountryCallingCodes.register("GA", "+241");
		CountryCallingCodes.register("GM", "+220");
		CountryCallingCodes.register("GE", "+995");
		CountryCallingCodes.register("DE", "+49");
		CountryCallingCodes.register("GH", "+233");
		CountryCallingCodes.register("GR", "+30");
		CountryCallingCodes.register("GD", "+1-473");
		CountryCallingCodes.register("GT", "+502");
		CountryCallingCodes.register("GN", "+224");
		CountryCallingCodes.register("GW", "+245");
		CountryCallingCodes.register("GY", "+592");
		CountryCallingCodes.register("HT", "+509");
		CountryCallingCodes.register("HN", "+504");
		CountryCallingCodes.register("HU", "+36");
		CountryCallingCodes.register("IS", "+354");
		CountryCallingCodes.register("IN", "+91");
		CountryCallingCodes.register("ID", "+62");
		CountryCallingCodes.register("IR", "+98");
		CountryCallingCodes.register("IQ", "+964");
		CountryCallingCodes.register("IE", "+353");
		CountryCallingCodes.register("IL", "+972");
		CountryCallingCodes.register("IT", "+39");
		CountryCallingCodes.register("JM", "+1-876");
		CountryCallingCodes.register("JP", "+81");
		CountryCallingCodes.register("JO", "+962");
		CountryCallingCodes.register("KE", "+254");
		CountryCallingCodes.register("KI", "+686");
		CountryCallingCodes.register("KP", "+850");
		CountryCallingCodes.register("KR", "+82");
		CountryCallingCodes.register("KW", "+965");
		CountryCallingCodes.register("KG", "+996");
		CountryCallingCodes.register("LA", "+856");
		CountryCallingCodes.register("LV", "+371");
		CountryCallingCodes.register("LB", "+961");
		CountryCallingCodes.register("LS", "+266");
		CountryCallingCodes.register("LR", "+231");
		CountryCallingCodes.register("LY", "+218");
		CountryCallingCodes.register("LI", "+423");
		CountryCallingCodes.register("LT", "+370");
		CountryCallingCodes.register("LU", "+352");
		CountryCallingCodes.register("MK", "+389");
		CountryCallingCodes.register("MG", "+261");
		CountryCallingCodes.register("MW", "+265");
		CountryCallingCodes.register("MY", "+60");
		CountryCallingCodes.register("MV", "+960");
		CountryCallingCodes.register("ML", "+223");
		CountryCallingCodes.register("MT", "+356");
		CountryCallingCodes.register("MH", "+692");
		CountryCallingCodes.register("MR", "+222");
		CountryCallingCodes.register("MU", "+230");
		CountryCallingCodes.register("MX", "+52");
		CountryCallingCodes.register("FM", "+691");
		CountryCallingCodes.register("MD", "+373");
		CountryCallingCodes.register("MC", "+377");
		CountryCallingCodes.register("MN", "+976");
		CountryCallingCodes.register("ME", "+382");
		CountryCallingCodes.register("MA", "+212");
		CountryCallingCodes.register("MZ", "+258");
		CountryCallingCodes.register("MM", "+95");
		CountryCallingCodes.register("NA", "+264");
		CountryCallingCodes.register("NR", "+674");
		CountryCallingCodes.register("NP", "+977");
		CountryCallingCodes.register("NL", "+31");
		CountryCallingCodes.register("NZ", "+64");
		CountryCallingCodes.register("NI", "+505");
		CountryCallingCodes.register("NE", "+227");
		CountryCallingCodes.register("NG", "+234");
		CountryCallingCodes.register("NO", "+47");
		CountryCallingCodes.register("OM", "+968");
		CountryCallingCodes.register("PK", "+92");
		CountryCallingCodes.register("PW", "+680");
		CountryCallingCodes.register("PA", "+507");
		CountryCallingCodes.register("PG", "+675");
		CountryCallingCodes.register("PY", "+595");
		CountryCallingCodes.register("PE", "+51");
		CountryCallingCodes.register("PH", "+63");
		CountryCallingCodes.register("PL", "+48");
		CountryCallingCodes.register("PT", "+351");
		CountryCallingCodes.register("QA", "+974");
		CountryCallingCodes.register("RO", "+40");
		CountryCallingCodes.register("RW", "+250");
		CountryCallingCodes.register("KN", "+1-869");
		CountryCallingCodes.register("LC", "+1-758");
		CountryCallingCodes.register("VC", "+1-784");
		CountryCallingCodes.register("WS", "+685");
		CountryCallingCodes.register("SM", "+378");
		CountryCallingCodes.register("ST", "+239");
		CountryCallingCodes.register("SA", "+966");
		CountryCallingCodes.register("SN", "+221");
		CountryCallingCodes.register("RS", "+381");
		CountryCallingCodes.register("SC", "+248");
		CountryCallingCodes.register("SL", "+232");
		CountryCallingCodes.register("SG", "+65");
		CountryCallingCodes.register("SK", "+421");
		CountryCallingCodes.register("SI", "+386");
		CountryCallingCodes.register("SB", "+677");
		CountryCallingCodes.register("SO", "+252");
		CountryCallingCodes.register("ZA", "+27");
		CountryCallingCodes.register("ES", "+34");
		CountryCallingCodes.register("LK", "+94");
		CountryCallingCodes.register("SD", "+249");
		CountryCallingCodes.register("SR", "+597");
		CountryCallingCodes.register("SZ", "+268");
		CountryCallingCodes.register("SE", "+46");
		CountryCallingCodes.register("CH", "+41");
		CountryCallingCodes.register("SY", "+963");
		CountryCallingCodes.register("TJ", "+992");
		CountryCallingCodes.register("TZ", "+255");
		CountryCallingCodes.register("TH", "+66");
		CountryCallingCodes.register("TL", "+670");
		CountryCallingCodes.register("TG", "+228");
		CountryCallingCodes.register("TO", "+676");
		CountryCallingCodes.register("TT", "+1-868");
		CountryCallingCodes.register("TN", "+216");
		CountryCallingCodes.register("TR", "+90");
		CountryCallingCodes.register("TM", "+993");
		CountryCallingCodes.register("TV", "+688");
		CountryCallingCodes.register("UG", "+256");
		CountryCallingCodes.register("UA", "+380");
		CountryCallingCodes.register("AE", "+971");
		// GB comes before UK and before the later "+44" entries GG, IM, JE, GS and XI, so a number
		// starting with "+44" resolves to GB.
		CountryCallingCodes.register("GB", "+44");
		CountryCallingCodes.register("UK", "+44");
		CountryCallingCodes.register("UY", "+598");
		CountryCallingCodes.register("UZ", "+998");
		CountryCallingCodes.register("VU", "+678");
		CountryCallingCodes.register("VA", "+379");
		CountryCallingCodes.register("VE", "+58");
		CountryCallingCodes.register("VN", "+84");
		CountryCallingCodes.register("YE", "+967");
		CountryCallingCodes.register("ZM", "+260");
		CountryCallingCodes.register("ZW", "+263");
		
		
		// ...and the pseudo countries (extra ones that repeat)...
		CountryCallingCodes.register("GE", "+995");    // abkhazia
		CountryCallingCodes.register("TW", "+886");    // taiwan
		CountryCallingCodes.register("AZ", "+994");    // nagorno-karabakh
		CountryCallingCodes.register("CY", "+90-392"); // northern cyprus
		CountryCallingCodes.register("MD", "+373");    // pridnestrovie
		CountryCallingCodes.register("SO", "+252");    // somaliland
		CountryCallingCodes.register("GE", "+995");    // south ossetia
				
		// ...and the rest...
		// territorial overseas possessions:
		CountryCallingCodes.register("CX", "+61");     // christmas island australia
		CountryCallingCodes.register("CC", "+61");     // cocos keeling islands australia
		CountryCallingCodes.register("NF", "+672");    // norfolk island australia
		CountryCallingCodes.register("NC", "+687");    // new caledonia france
		CountryCallingCodes.register("PF", "+689");    // french polynesia france
		CountryCallingCodes.register("YT", "+262");    // mayotte france
		CountryCallingCodes.register("GP", "+590");    // guadeloupe france
		// GP is registered three times with the same "+590", so the repeated puts leave its value
		// unchanged. A "+590" number resolves to GP rather than to BL, which is registered later.
		CountryCallingCodes.register("GP", "+590");    // guadeloupe france
		CountryCallingCodes.register("PM", "+508");    // st pierre miquelon france
		CountryCallingCodes.register("WF", "+681");    // wallis futuna france
		CountryCallingCodes.register("CK", "+682");    // cook islands
		CountryCallingCodes.register("NU", "+683");    // niue
		CountryCallingCodes.register("TK", "+690");    // tokelau
		CountryCallingCodes.register("GG", "+44");     // guernsey uk
		CountryCallingCodes.register("IM", "+44");     // isle of man uk
		CountryCallingCodes.register("JE", "+44");     // jersey uk
		CountryCallingCodes.register("AI", "+1-264");  // anguilla uk
		CountryCallingCodes.register("BM", "+1-441");  // bermuda uk
		CountryCallingCodes.register("IO", "+246");    // british indian ocean territory uk
		CountryCallingCodes.register("CY", "+357");    // dhekelia sovereign base uk
		CountryCallingCodes.register("VG", "+1-284");  // british virgin islands uk
		CountryCallingCodes.register("KY", "+1-345");  // cayman islands uk
		CountryCallingCodes.register("FK", "+500");    // falkland islands uk
		CountryCallingCodes.register("GI", "+350");    // gibraltar uk
		CountryCallingCodes.register("MS", "+1-664");  // montserrat uk
		CountryCallingCodes.register("SH", "+290");    // saint helena ascension tristan da cunha uk
		CountryCallingCodes.register("TC", "+1-649");  // turks caicos islands uk
		CountryCallingCodes.register("MP", "+1-670");  // northern mariana islands us
		CountryCallingCodes.register("AS", "+1-684");  // american samoa us
		CountryCallingCodes.register("GU", "+1-671");  // guam us
		CountryCallingCodes.register("VI", "+1-340");  // usvirgin islands us
		CountryCallingCodes.register("HK", "+852");    // hong kong pr china
		CountryCallingCodes.register("MO", "+853");    // macau pr china
		CountryCallingCodes.register("FO", "+298");    // faroe islands denmark
		CountryCallingCodes.register("GL", "+299");    // greenland denmark
		CountryCallingCodes.register("GF", "+594");    // french gueana france
		CountryCallingCodes.register("GP", "+590");    // guadeloupe france
		CountryCallingCodes.register("MQ", "+596");    // martinique france
		CountryCallingCodes.register("RE", "+262");    // reunion france
		// FI registered "+358" earlier, so a number beginning "+358-18" is matched by FI before
		// this AX entry is tested.
		CountryCallingCodes.register("AX", "+358-18"); // aland finland
		CountryCallingCodes.register("AW", "+297");    // aruba netherlands
		CountryCallingCodes.register("AN", "+599");    // netherlands antilles
		CountryCallingCodes.register("SJ", "+47");     // svalbard norway
		CountryCallingCodes.register("AC", "+247");    // ascension island uk
		CountryCallingCodes.register("TA", "+290");    // tristan da cunha uk
		// CS shares "+381" with RS, and EH below shares "+212" with MA. Both RS and MA were
		// registered earlier, so those numbers resolve to RS and MA.
		CountryCallingCodes.register("CS", "+381");    // kosovo
		CountryCallingCodes.register("PS", "+970");    // palestine
		CountryCallingCodes.register("EH", "+212");    // western sahara
		// DO is registered before US, so a dashed "+1-809" number resolves to DO. An undashed
		// "+1809…" number only matches "+1" and gives US.
		CountryCallingCodes.register("DO", "+1-809");  // dominican republic
		// US precedes CA and PR, and RU precedes KZ. Any number starting with "+1" or "+7" that no
		// earlier, longer code caught therefore resolves to US or RU, the two results findCountry
		// warns about.
		CountryCallingCodes.register("US", "+1");
		CountryCallingCodes.register("CA", "+1");
		CountryCallingCodes.register("PR", "+1");
		CountryCallingCodes.register("RU", "+7");
		CountryCallingCodes.register("KZ", "+7");

		
		// ...and further territories referenced by constant...
		CountryCallingCodes.register(Country.AQ.getCompactCode(), "+000");  // antarctica
		// pseudo territories:
		CountryCallingCodes.register(Country.EU.getCompactCode(), "+000");  // european union
		// Like the AQ entry above, these use "+000", so a number starting with "+000" resolves to
		// AQ, the first of them registered.
		CountryCallingCodes.register(Country.SU.getCompactCode(), "+000");  // soviet union
		CountryCallingCodes.register(Country.XL.getCompactCode(), "+000");
		CountryCallingCodes.register(Country.QO.getCompactCode(), "+000");
		// territorial overseas possessions:
		CountryCallingCodes.register(Country.BL.getCompactCode(), "+590");  // saint barthelemy
		CountryCallingCodes.register(Country.BQ.getCompactCode(), "+599");  // caribbean netherlands
		CountryCallingCodes.register(Country.BV.getCompactCode(), "+47");   // bouvet island
		// CV was already registered with the same "+238" in the official block, so this put
		// repeats the same value.
		CountryCallingCodes.register(Country.CV.getCompactCode(), "+238");  // cabo verde: cape verde
		// AN's "+599" was registered earlier and is a prefix of "+5999", so a number starting with
		// "+5999" resolves to AN, not CW.
		CountryCallingCodes.register(Country.CW.getCompactCode(), "+5999"); // curacao
		CountryCallingCodes.register(Country.GS.getCompactCode(), "+44");   // south georgia south sandwich islands
		CountryCallingCodes.register(Country.HM.getCompactCode(), "+61");   // heard mcdonald islands
		CountryCallingCodes.register(Country.MF.getCompactCode(), "+33");   // Collectivity of Saint Martin
		// NZ's "+64" was registered earlier and is a prefix of "+649", so numbers starting with
		// "+649" resolve to NZ before PN is tested.
		CountryCallingCodes.register(Country.PN.getCompactCode(), "+649");  // pitcairn
		CountryCallingCodes.register(Country.SS.getCompactCode(), "+211");  // south sudan
		// US's "+1" comes first and is a prefix of "+1721", so such numbers resolve to US.
		CountryCallingCodes.register(Country.SX.getCompactCode(), "+1721"); // sint maarten
		CountryCallingCodes.register(Country.TF.getCompactCode(), "+33");   // french southern territories
		// UM shares "+1" with US, which comes first, so findCountry never returns UM.
		CountryCallingCodes.register(Country.UM.getCompactCode(), "+1");    // united states minor outlying islands
		CountryCallingCodes.register(Country.XI.getCompactCode(), "+44");   // northern ireland: uk
		CountryCallingCodes.register(Country.XK.getCompactCode(), "+383");  // kosovo xk
		CountryCallingCodes.register(Country.ZR.getCompactCode(), "+243");  // zaire: congo
	}
	
	/**
	 * Called only from the static block, after both collections are initialized. The key comes
	 * from Country.parse, so two strings that parse to the same Country share one map entry.
	 */
	private static void register(String countryCode, String callingCode) {
		codeByCountry.put(Country.parse(countryCode), callingCode);
		phonePrefixes.add(callingCode);
	}
	
	/**
	 * Expects a number written with a leading "+" and with the same dashes as the stored codes.
	 * The scan tests each stored code with startsWith and returns at the first hit; no preference
	 * is given to the longest match. A null number throws NullPointerException at the first
	 * startsWith call, since the map always has entries after class initialization.
	 */
	public static Country findCountry(String number) {
		for (int i = 0; i < codeByCountry.size(); i++) {
			// Only the static block changes the map, so size and indexes stay fixed for every
			// call.
			Country country = (Country) codeByCountry.keyAt(i);
			// The value is looked up again by key rather than read by index, so each step costs
			// one map lookup on top of keyAt.
			String callingCode = (String) codeByCountry.get(country);
			// A literal prefix test: the "+" and any dashes must appear in the number exactly as
			// in the stored code.
			if (number.startsWith(callingCode)) {
				// Every branch returns the matched country. The US and RU branches only add a
				// warning, because their codes are shared with CA, PR, UM and KZ.
				if (country == Country.US) {
					// warning only: the calling code is shared with other countries
					Log.warn("Cannot accurately detect country for " + number);
					return country;
				} else if (country == Country.RU) {
					// warning only: the calling code is shared with other countries
					Log.warn("Cannot accurately detect country for " + number);
					return country;
				} else {
					// otherwise return first match
					return country;
				}
			}
		}
		// Reached when no stored code is a prefix, for example with an empty string or with a
		// number written without "+".
		return null;
	}
	
	
}
