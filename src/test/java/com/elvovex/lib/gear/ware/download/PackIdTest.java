package com.elvovex.lib.gear.ware.download;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.ware.image.IdolProperty;

/** Pack and idol references inside text properties: encoding, decoding and rejected strings. */
class PackIdTest {

	private static final Suid ID = new Suid(0x0123456789ABCDEFL, 0x0FEDCBA987654321L);

	@Test
	void packReferenceRoundTrip() {
		String text = new PackId(ID).encode();
		assertTrue(text.startsWith("pack:#"));
		assertTrue(PackId.isPackString(text));
		assertEquals(new PackId(ID).toString(), PackId.decode(text).toString());
	}

	@Test
	void foreignOrBrokenTextIsNoPack() {
		assertNull(PackId.decode(null));
		assertFalse(PackId.isPackString("idol:#" + new PackId(ID)));
		assertNull(PackId.decode("pack:#not-an-id"));
	}

	@Test
	void idolReferenceRoundTrip() {
		String text = new IdolProperty(ID).toProp();
		assertEquals(new IdolProperty(ID).toString(), IdolProperty.parseProp(text).toString());
		assertFalse(IdolProperty.isProp(new PackId(ID).encode()));
	}
}
