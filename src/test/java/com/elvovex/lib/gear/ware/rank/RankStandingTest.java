package com.elvovex.lib.gear.ware.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Player standings: leaderboard order, level classification, display and serializer. */
class RankStandingTest {

	private static RankStanding standing(int rating, int deviation, long count, long date) {
		RankStanding s = new RankStanding();
		s.firstValue = Permille.ofWhole(rating);
		s.secondValue = Permille.ofWhole(deviation);
		s.count = count;
		s.date = new CalendarTime(date);
		return s;
	}

	@Test
	void higherRatingThenLowerDeviationThenMoreGamesComesFirst() {
		assertTrue(standing(1200, 300, 9, 0).compareTo(standing(1100, 100, 99, 0)) < 0);
		assertTrue(standing(1200, 100, 9, 0).compareTo(standing(1200, 300, 9, 0)) < 0);
		assertTrue(standing(1200, 100, 10, 0).compareTo(standing(1200, 100, 9, 0)) < 0);
		assertTrue(standing(1200, 100, 9, 500).compareTo(standing(1200, 100, 9, 100)) < 0);
		assertTrue(standing(1200, 100, 9, 0).compare(null) < 0);
		assertEquals(0, standing(1200, 100, 9, 5).compareTo(standing(1200, 100, 9, 5)));
	}

	@Test
	void levelNeedsSevenGamesAndFollowsThresholds() {
		assertEquals(RatingLevel.UNCLASSIFIED, standing(2000, 100, 6, 0).toView());
		assertEquals(RatingLevel.LEVEL_4, RatingLevel.classify(standing(2000, 100, 6, 0), true));
		assertEquals(RatingLevel.LEVEL_0, standing(799, 100, 7, 0).toView());
		assertEquals(RatingLevel.LEVEL_1, standing(800, 100, 7, 0).toView());
		assertEquals(RatingLevel.LEVEL_6, standing(2999, 100, 7, 0).toView());
		assertEquals(RatingLevel.LEVEL_7, standing(4000, 100, 7, 0).toView());
		assertNull(RatingLevel.LEVEL_7.getNextThreshold());
		assertEquals("L2 [1100, 1400)", RatingLevel.LEVEL_2.describe(false));
	}

	@Test
	void unratedStandingsShowDashes() {
		assertEquals("\u2212\u2212\u2212", standing(900, 500, 0, 0).format(true));
		assertEquals("1234", standing(1234, 500, 1, 0).format(true));
	}

	@Test
	void serializerRoundTrip() throws Exception {
		RankStanding s = standing(1523, 87, 42, 1600000000000L);
		assertEquals(s, RankStanding.serializer.deserialize(RankStanding.serializer.serialize(s)));
	}
}
