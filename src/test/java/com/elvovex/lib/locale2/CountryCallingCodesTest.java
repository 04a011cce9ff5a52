package com.elvovex.lib.locale2;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Phone numbers (contact details): the country is found from the international calling code. */
class CountryCallingCodesTest {

	@Test
	void countriesWithABreakawayRegionKeepTheirOwnCode() {
		assertSame(Country.AZ, CountryCallingCodes.findCountry("+994125551234"));
		assertSame(Country.MD, CountryCallingCodes.findCountry("+37322123456"));
	}
}
