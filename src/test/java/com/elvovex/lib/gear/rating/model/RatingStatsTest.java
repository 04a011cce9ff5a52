package com.elvovex.lib.gear.rating.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/** Star votes of an item: counts read by the codec, totals and average kept right after changes. */
class RatingStatsTest {

	/** Tiny item serializer: a key holding a string. */
	static final class StringKeys extends AbstractSerializer {
		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object obj) {
			out.writeString((String) ((Key) obj).getValue());
		}

		@Override
		protected Object readBody(OpReader in, int t) throws IoException {
			return new Key(in.readString());
		}
	}

	private static final RatingStatsCodec CODEC = new RatingStatsCodec(new StringKeys());

	private static RatingStats stats(long... counts) throws Exception {
		RatingStats s = new RatingStats(new Key("map-7"));
		s.counts = counts;
		return (RatingStats) CODEC.deserialize(CODEC.serialize(s));
	}

	@Test
	void codecRoundTripKeepsItemAndCounts() throws Exception {
		RatingStats s = stats(1, 0, 2, 0, 4);
		assertEquals(new Key("map-7"), s.getItem());
		assertEquals(2, s.getCount(StarRating.STAR_3));
		assertEquals(4, s.getCount(StarRating.STAR_5));
	}

	@Test
	void averageFollowsIncrementsAndDecrements() throws Exception {
		RatingStats s = stats(1, 0, 2, 0, 4);
		assertEquals(7, s.getTotal());
		assertEquals(1 + 6 + 20, s.getWeightedTotal());
		assertEquals(27f / 7, s.getAverage(), 1e-6);
		s.increment(StarRating.STAR_2);
		assertEquals(8, s.getTotal());
		assertEquals(29, s.getWeightedTotal());
		s.decrement(StarRating.STAR_5);
		assertEquals(24f / 7, s.getAverage(), 1e-6);
	}

	@Test
	void tooFewVotesGiveNoAverage() throws Exception {
		assertEquals(0f, stats(0, 0, 0, 0, 6).getAverageIfEnough());
		assertEquals(5f, stats(0, 0, 0, 0, 7).getAverageIfEnough());
		assertEquals(0f, stats(0, 0, 0, 0, 0).getAverage());
	}

	@Test
	void starsAreFoundByValue() {
		assertEquals(StarRating.STAR_4, StarRating.fromValue(4));
		assertEquals(null, StarRating.fromValue(6));
	}
}
