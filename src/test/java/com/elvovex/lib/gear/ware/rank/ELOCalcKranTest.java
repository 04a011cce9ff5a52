package com.elvovex.lib.gear.ware.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Multi-player rating update: winners gain, losers lose, ties share, deviations shrink. */
class ELOCalcKranTest {

	private static final ELOCalcKran CALC = ELOCalcKran.INSTANCE;

	@Test
	void winnerGainsAndLoserLosesSymmetrically() {
		RatingValue[] r = CALC.computeRatings(new double[] { 1, 2 }, new double[] { 900, 900 },
				new double[] { 1000, 1000 }, new long[2], new long[2]);
		assertTrue(r[0].rating > r[1].rating);
		assertTrue(r[0].deviation < 1000 && r[1].deviation < 1000);
		assertEquals(r[0].deviation, r[1].deviation, 1e-9);
	}

	@Test
	void tiedPlayersEndEqual() {
		RatingValue[] r = CALC.computeRatings(new double[] { 1, 2.5, 2.5 }, new double[] { 900, 900, 900 },
				new double[] { 500, 500, 500 }, new long[3], new long[3]);
		assertEquals(r[1].rating, r[2].rating, 1e-6);
		assertTrue(r[0].rating > r[1].rating);
		assertEquals(1, ELOCalcKran.minTieCount(new double[] { 1, 2.5, 2.5 }));
		assertEquals(2, ELOCalcKran.minTieCount(new double[] { 1.5, 1.5, 3.5, 3.5 }));
	}

	@Test
	void winProbabilitiesSplitTheWholeField() {
		double[] ratings = { 900, 1200, 1500 };
		double[] devs = { 300, 300, 300 };
		long[] idle = { 1, 2, 3 };
		long[] age = new long[3];
		double sum = 0;
		double[] p = new double[3];
		for (int i = 0; i < 3; i++) {
			p[i] = CALC.winProbability(ratings[i], devs[i], idle[i], 0, ratings, devs, idle, age);
			sum += p[i];
		}
		assertEquals(1.0, sum, 1e-6);
		assertTrue(p[0] < p[1] && p[1] < p[2]);
	}

	@Test
	void equalPlayersHaveEvenChancesAndMiddleRank() {
		double[] ratings = { 900, 900 };
		double[] devs = { 300, 300 };
		long[] idle = { 1, 2 };
		assertEquals(0.5, CALC.winProbability(900, 300, 1, 0, ratings, devs, idle, new long[2]), 1e-6);
		assertEquals(1.5, CALC.rankPosition(900, 300, 1, 0, ratings, devs, idle, new long[2]), 1e-3);
	}

	@Test
	void resultDoesNotDependOnTheOrderOfThePlayers() {
		RatingValue[] a = CALC.computeRatings(new double[] { 1, 2 }, new double[] { 1200, 900 },
				new double[] { 500, 500 }, new long[2], new long[2]);
		RatingValue[] b = CALC.computeRatings(new double[] { 2, 1 }, new double[] { 900, 1200 },
				new double[] { 500, 500 }, new long[2], new long[2]);
		assertEquals(a[0].rating, b[1].rating, 1e-3);
		assertEquals(a[1].rating, b[0].rating, 1e-3);
	}
}
