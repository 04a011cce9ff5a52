package com.brineno.app.world2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.film.Picture2;

/** Animation sets in saved data: frame timings survive the round trip, past the reader's first buffer. */
class AnimationSetTest {

	private static int[] seq(int n, int base) {
		int[] a = new int[n];
		for (int i = 0; i < n; i++) a[i] = base + i;
		return a;
	}

	private static AnimationSet roundTrip(AnimationSet s) throws Exception {
		return (AnimationSet) AnimationSet.serializer.deserialize(AnimationSet.serializer.serialize(s));
	}

	@Test
	void longPrimaryWithSecondarySurvives() throws Exception {
		AnimationSet s = AnimationSet.create();
		s.setMode(2);
		s.setPrimary(new Picture2[20], seq(20, 0), seq(20, 100));
		s.setSecondary(new Picture2[20], seq(20, 50), seq(20, 300));
		AnimationSet back = roundTrip(s);
		assertEquals(2, back.mode);
		assertEquals(20, back.primaryItems.length);
		assertArrayEquals(seq(20, 0), back.primaryStarts);
		assertArrayEquals(seq(20, 100), back.primaryEnds);
		assertArrayEquals(seq(20, 50), back.secondaryStarts);
		assertArrayEquals(seq(20, 300), back.secondaryEnds);
	}

	@Test
	void shortSetWithoutSecondaryStaysWithout() throws Exception {
		AnimationSet s = AnimationSet.create();
		s.setPrimary(new Picture2[3], new int[] {1, 2, 3}, new int[] {4, 5, 6});
		AnimationSet back = roundTrip(s);
		assertArrayEquals(new int[] {4, 5, 6}, back.primaryEnds);
		assertNull(back.secondaryItems);
	}
}
