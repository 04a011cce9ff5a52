package com.elvovex.lib.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import org.junit.jupiter.api.Test;

/** The shared serializer base: lists of values with gaps, and deep copies larger than the copy buffer's first guess. */
class AbstractSerializerTest {

	@Test
	void listRoundTripKeepsOrderAndGaps() throws Exception {
		Locale austria = Locale.of(Language.DE, Country.AT);
		byte[] data = Locale.SERIALIZER.serializeAll(new Object[] {Locale.PORTUGUESE_BRAZIL, null, austria});
		ObjectList back = Locale.SERIALIZER.deserializeAll(data);
		assertEquals(3, back.size());
		assertSame(Locale.PORTUGUESE_BRAZIL, back.get(0));
		assertNull(back.get(1));
		assertEquals(austria, back.get(2));
		assertEquals(0, Locale.SERIALIZER.deserializeAll(Locale.SERIALIZER.serializeAll(null)).size());
	}

	@Test
	void deepCopyIsEqualAndIndependent() {
		TypedProperties p = new TypedProperties();
		for (int i = 0; i < 50; i++) {
			p.setString("province." + i, "a long enough name to outgrow the buffer " + i);
		}
		TypedProperties copy = (TypedProperties) TypedProperties.CONVERTER.copy(p);
		assertNotSame(p, copy);
		assertEquals(p.serialize(), copy.serialize());
		copy.setInt("province.0", 1);
		assertEquals("a long enough name to outgrow the buffer 0", p.getString("province.0"));
	}
}
