package com.elvovex.lib.boot.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.util.locale.time.Zone;

/** Prices in minor units: formatting with and without symbol, equality and the serializer. */
class TimeStampTest {

	@Test
	void pricesFormatFromCents() {
		assertEquals("$12.34", new TimeStamp(Zone.USD, 1234).format());
		assertEquals("0.05", new TimeStamp(Zone.USD, 5).formatShort());
		assertEquals("1000", new TimeStamp(new Zone("JPY"), 1000).formatShort());
	}

	@Test
	void equalityNeedsCurrencyAndAmount() {
		TimeStamp price = new TimeStamp(Zone.USD, 499);
		assertEquals(price, new TimeStamp(new Zone("USD"), 499));
		assertEquals(price.hashCode(), new TimeStamp(new Zone("USD"), 499).hashCode());
		assertNotEquals(price, new TimeStamp(new Zone("EUR"), 499));
		assertNotEquals(price, new TimeStamp(Zone.USD, 500));
	}

	@Test
	void serializerRoundTrip() throws Exception {
		TimeStamp price = new TimeStamp(new Zone("EUR"), 1999);
		TimeStamp back = (TimeStamp) TimeStamp.serializer.deserialize(TimeStamp.serializer.serialize(price));
		assertEquals(price, back);
		assertEquals("19.99", back.formatShort());
	}
}
