/*
 * Defines a fixed set of continents, each carrying a code string, a message key for its display
 * name and an array of member countries. Lookups by code or by country scan the cached array of
 * constants in declaration order and return the first match, or null when nothing matches. The
 * shared serializer instance stores a continent as its code and restores it through the code
 * lookup, so persisted data depends on the code strings.
 */
package com.elvovex.lib.geo.continent;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale2.Country;

/**
 * The physical continents of the world.
 * <p>
 *   Each continent has a two-letter code and a list of the countries it contains.
 * </p>
 */
public enum Continent {
  
  /**
   * Each code argument must stay unique among the constants, because forCode returns the first
   * constant whose code equals the input and the serializer writes only this code.
   */
  AF("AF", "ContinentAfrica[i18n]: Africa", new Country[] { 
    Country.DZ, Country.AO, Country.BJ, Country.BW, Country.BF, Country.BI, Country.BV, Country.CM, Country.CV, Country.CF, Country.TD, Country.KM, 
    Country.CG, Country.CD, Country.DJ, Country.EG, Country.GQ, Country.EH, Country.ER, Country.ET, Country.GA, Country.GM, Country.GH, Country.GN, Country.GW,
    Country.CI, Country.KE, Country.LS, Country.LR, Country.LY, Country.MG, Country.MW, Country.ML, Country.MR, Country.MU, Country.YT, Country.MA, Country.MZ,
    Country.NA, Country.NE, Country.NG, Country.RE, Country.RW, Country.ST, Country.SN, Country.SC, Country.SL, Country.SO, Country.ZA, Country.SS, Country.SH, 
    Country.SD, Country.SZ, Country.TG, Country.TN, Country.UG, Country.ZM, Country.TZ, Country.ZR, Country.ZW     
  }),
  AN("AN", "ContinentAntarctica[i18n]: Antarctica", new Country[] {
    Country.AQ, Country.GS, Country.HM, Country.TF
  }),
  AS("AS", "ContinentAsia[i18n]: Asia", new Country[] {
    Country.AF, Country.AM, Country.AZ, Country.BH, Country.BD, Country.BT, Country.BN, Country.KH, Country.CN, Country.CX, Country.CC, Country.IO,
    Country.GE, Country.HK, Country.IN, Country.ID, Country.IR, Country.IQ, Country.IL, Country.JP, Country.JO, Country.KZ, Country.KW, Country.KG, Country.LA,
    Country.LB, Country.MO, Country.MY, Country.MV, Country.MN, Country.MM, Country.NP, Country.KP, Country.OM, Country.PK, Country.PS, Country.PH, Country.QA,
    Country.QO, Country.SA, Country.SG, Country.SU, Country.KR, Country.LK, Country.SY, Country.TW, Country.TJ, Country.TH, Country.TR, Country.TM, Country.AE, 
    Country.UZ, Country.VN, Country.YE     
  }),
  EU("EU", "ContinentEurope[i18n]: Europe", new Country[] {
    Country.AL, Country.AD, Country.AT, Country.AX, Country.BY, Country.BE, Country.BA, Country.BG, Country.HR, Country.CY, Country.CZ, Country.DK,
    Country.EE, Country.EU, Country.FO, Country.FI, Country.FR, Country.DE, Country.GG, Country.GI, Country.GR, Country.HU, Country.IS, Country.IE, Country.IM,
    Country.IT, Country.JE, Country.LV, Country.LI, Country.LT, Country.LU, Country.MK, Country.MT, Country.MD, Country.MC, Country.ME, Country.NL, Country.NO,
    Country.PL, Country.PT, Country.RO, Country.RU, Country.SM, Country.RS, Country.SK, Country.SI, Country.SJ, Country.ES, Country.SE, Country.CH, Country.UA,
    Country.UK, Country.GB, Country.VA, Country.XI, Country.XK     
  }),
  NA("NA", "ContinentNorthAmerica[i18n]: North America", new Country[] {
    Country.AI, Country.AG, Country.AW, Country.BL, Country.BS, Country.BB, Country.BZ, Country.BM, Country.VG, Country.CA, Country.KY, Country.CR,
    Country.CU, Country.CW, Country.DM, Country.DO, Country.SV, Country.GL, Country.GD, Country.GP, Country.GT, Country.HT, Country.HN, Country.JM, Country.MF,
    Country.MQ, Country.MX, Country.PM, Country.MS, Country.KN, Country.NI, Country.PA, Country.PR, Country.SX, Country.LC, Country.VC, Country.TT, Country.TC,
    Country.US, Country.VI   
  }),
  OC("OC", "ContinentOceania[i18n]: Oceania", new Country[] {
    Country.AS, Country.AU, Country.CK, Country.TL, Country.FM, Country.FJ, Country.PF, Country.GU, Country.KI, Country.MP, Country.MH, Country.NR,
    Country.NC, Country.NZ, Country.NU, Country.NF, Country.PW, Country.PG, Country.PN, Country.WS, Country.SB, Country.TK, Country.TO, Country.TV, Country.VU,
    Country.UM, Country.WF
  }),
  SA("SA", "ContinentSouthAmerica[i18n]: South America", new Country[] {
    Country.AN, Country.AR, Country.BO, Country.BQ, Country.BR, Country.CL, Country.CO, Country.EC, Country.FK, Country.GF, Country.GY, Country.PY, 
    Country.PE, Country.SR, Country.UY, Country.VE, Country.XL   
  });
  
  /**
   * The serializer class is package-private, so code outside this package reaches it only through
   * this field; it is created during enum initialization, after all constants exist.
   */
  public static final AbstractSerializer serializer = new ContinentSerializer();
  
  private final String code;
  private final String nameKey;
  /**
   * Held by reference and handed out unchanged by getCountries, so this array is shared by every
   * caller and by the scan in forCountry.
   */
  private final Country[] countries;
  
  Continent(String code, String nameKey, Country[] countries) {
    this.code = code;
    this.nameKey = nameKey;
    this.countries = countries;
  }

  /**
   * Cached once because values() builds a new array on each call; getContinents returns this same
   * array, so writing into it would change what forCode and forCountry see.
   */
  private static final Continent[] continents = values(); 
  
  public static Continent[] getContinents() {
    return continents;
  }
  
  public String getCode() {
    return code;
  }
  
  public String getName() {
    // localized on every call
    return Messages.translate(nameKey);
  }
  
  public Country[] getCountries() {
    return countries;
  }
    
  /**
   * Get continent for the given two-letter continent code (case-sensitive), or null if none matches. 
   */
  public static Continent forCode(String code) {
    // The stored non-null code is compared with equals, so a null code never matches and the
    // method returns null; likewise "eu" returns null while "EU" returns EU.
    for (int i=0; i<getContinents().length; i++) {
      if (getContinents()[i].getCode().equals(code)) {
        return getContinents()[i];
      }
    }
    return null;
  }
  
  /**
   * Get continent for the given country, or null if none contains it. 
   */
  public static Continent forCountry(Country country) {
    // Compares by identity, which is exact for enum constants; the outer loop follows declaration
    // order, so a country listed under two continents resolves to the earlier one, and a null
    // country returns null.
    for (int i=0; i<getContinents().length; i++) {
      Country[] countryList = getContinents()[i].getCountries();
      for (int countryIndex=0; countryIndex<countryList.length; countryIndex++) {
        if (countryList[countryIndex] == country) {
          return getContinents()[i];
        }
      }
    }
    return null;
  }
  
  /**
   * The two-letter continent code.
   */
  @Override
  public String toString() {
    // Matches getCode, so string concatenation and logging show "EU" rather than the localized
    // name.
    return code;
  }

}
