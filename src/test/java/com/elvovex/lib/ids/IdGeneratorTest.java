package com.elvovex.lib.ids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;

/** Locally unique ids: counting, alignment to an index/count pair, reservation, save round trip. */
class IdGeneratorTest {

	@Test
	void freshGeneratorCountsFromOne() {
		IdGenerator g = IdGenerator.create();
		assertEquals(1, g.next().getValue());
		assertEquals(2, g.next().getValue());
	}

	@Test
	void nextIndexRoundsUpToMatchingRemainder() {
		IdGenerator g = IdGenerator.create();
		g.counter = 7;
		assertEquals(8, g.nextIndex(3, 2).getValue());
		assertEquals(9, g.nextIndex(3, 0).getValue());
		assertEquals(10, g.nextIndex(3, 1).getValue());
		assertThrows(IllegalArgumentException.class, () -> g.nextIndex(0, 0));
		assertThrows(IllegalArgumentException.class, () -> g.nextIndex(3, 3));
	}

	@Test
	void reserveOnlyMovesCounterForward() {
		IdGenerator g = IdGenerator.create();
		g.reserve(ByteValue.of(300));
		assertEquals(301, g.next().getValue());
		g.reserve(ByteValue.of(5));
		g.reserve(null);
		assertEquals(302, g.next().getValue());
	}

	@Test
	void roundTripContinuesWhereItStopped() throws Exception {
		IdGenerator g = IdGenerator.create();
		g.counter = 42;
		IdGenerator back = (IdGenerator) IdGenerator.serializer.deserialize(IdGenerator.serializer.serialize(g));
		assertEquals(42, back.next().getValue());
	}

	@Test
	void tierRoundTripReusesCachedInstancesAndOrders() throws Exception {
		assertEquals(Level.of(3), Level.SERIALIZER.deserialize(Level.SERIALIZER.serialize(Level.of(3))));
		assertSame(Level.of(3), Level.SERIALIZER.deserialize(Level.SERIALIZER.serialize(Level.of(3))));
		assertEquals(Level.of(500), Level.SERIALIZER.deserialize(Level.SERIALIZER.serialize(Level.of(500))));
		assertEquals(-1, Level.of(2).compareTo(Level.of(500)));
		assertEquals(1, Level.of(500).compareTo(Level.of(2)));
		assertEquals(-1, Level.of(2).compareTo(null));
	}
}
