package com.elvovex.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** 002 release versions: parsing with a suffix letter, newest-first order, save round trip. */
class VersionTest {

	@Test
	void parsedVersionWithSuffixSurvivesTheSaveForm() throws Exception {
		Version v = Version.parse("1.2.30b");
		assertEquals("1.2.30b", v.formatVersion());
		assertEquals("1.2.30-beta", v.formatVersionWithSuffix());
		Version back = (Version) Version.SERIALIZER.deserialize(Version.SERIALIZER.serialize(v));
		assertEquals(v, back);
		assertEquals("1.2.30b", back.formatVersion());
		Version plain = (Version) Version.SERIALIZER.deserialize(Version.SERIALIZER.serialize(Version.parse("2.0.1")));
		assertEquals("2.0.1", plain.formatVersion());
	}

	@Test
	void newerVersionsSortFirstAndBadTextIsRejected() {
		assertTrue(Version.parse("1.3.0").compareTo(Version.parse("1.2.9")) < 0);
		assertTrue(Version.parse("1.2.9").compareTo(Version.parse("1.3.0")) > 0);
		assertTrue(Version.parse("1.2.3").compareTo(Version.parse("1.2.3b")) < 0);
		assertTrue(Version.parse("1.2.3b").compareTo(Version.parse("1.2.3a")) < 0);
		assertThrows(IllegalArgumentException.class, () -> Version.parse("1.2"));
		assertThrows(IllegalArgumentException.class, () -> Version.parse("1.2.3z"));
	}

	@Test
	void isNewerThanHoldsOnlyForTheNewerVersion() {
		assertTrue(Version.parse("1.3.0").isNewerThan(Version.parse("1.2.9")));
		assertFalse(Version.parse("1.2.9").isNewerThan(Version.parse("1.3.0")));
	}
}
