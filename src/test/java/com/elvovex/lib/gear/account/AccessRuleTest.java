package com.elvovex.lib.gear.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Account access rules: host and pattern validation and the save round trip. */
class AccessRuleTest {

	@Test
	void roundTripKeepsEveryField() throws Exception {
		AccessRule r = new AccessRule(null);
		r.startDate = new com.elvovex.lib.locale.clock.CalendarTime(1_600_000_000_000L);
		r.endDate = new com.elvovex.lib.locale.clock.CalendarTime(1_700_000_000_000L);
		r.setEnabled(true);
		r.setHost("*:0123456789abcdefXYZ");
		r.setPattern("admin*");
		r.setComment(null);
		AccessRule back = (AccessRule) AccessRule.SERIALIZER.deserialize(AccessRule.SERIALIZER.serialize(r));
		assertTrue(back.isEnabled());
		assertEquals("*:0123456789abcdefXYZ", back.getHost());
		assertEquals("admin*", back.getPattern());
		assertNull(back.getComment());
		assertNull(back.getTarget());
		assertNull(back.getLastUsed());
		assertEquals(r.startDate, back.startDate);
		assertEquals(r.endDate, back.endDate);
	}

	@Test
	void hostNeedsSixteenCharsAndOneWildcardSide() {
		assertTrue(AccessRule.isValidHost(null));
		assertTrue(AccessRule.isValidHost("abcdefghijklmnop"));
		assertTrue(AccessRule.isValidHost("*:abcdefghijklmnop"));
		assertTrue(AccessRule.isValidHost("abcdefghijklmnop:*"));
		assertFalse(AccessRule.isValidHost("*:abcdefghijklmno"));
		assertFalse(AccessRule.isValidHost("*:abcdefghijklmnop:*"));
		assertFalse(AccessRule.isValidHost("*:0123456789ABCDEF"));
	}

	@Test
	void patternAllowsOneAsteriskAndNoBlanks() {
		assertTrue(AccessRule.isValidPattern(null));
		assertTrue(AccessRule.isValidPattern("team*"));
		assertFalse(AccessRule.isValidPattern("*team*"));
		assertFalse(AccessRule.isValidPattern("te am"));
		assertFalse(AccessRule.isValidPattern(""));
	}
}
