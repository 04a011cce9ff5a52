package com.elvovex.lib.core.math.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

/** The version stamp in saves and scenario files (SERIALIZER14): major, minor and a wide patch read back; copies are equal. */
class SemanticVersionSaveTest {

	@Test
	void versionStampReadsBack() throws Exception {
		SemanticVersion v = new SemanticVersion(3, 12, 70_000);
		SemanticVersion back = (SemanticVersion) SemanticVersion.SERIALIZER14.deserialize(SemanticVersion.SERIALIZER14.serialize(v));
		assertEquals(v, back);
		assertEquals("3.12.70000", back.format());
		Object copy = SemanticVersion.SERIALIZER14.copy(v);
		assertNotSame(v, copy);
		assertEquals(v, copy);
	}
}
