package com.elvovex.lib.gear.ware.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GaussianCalculatorTest {

	private final GaussianCalculator calc = GaussianCalculator.INSTANCE;

	@Test
	void pairWinProbabilityFollowsRatingDifference() {
		assertEquals(0.5, calc.pairWinProbability(1500, 100, 0, 0, 1500, 100, 0, 0), 1e-9);
		double stronger = calc.pairWinProbability(1700, 100, 0, 0, 1500, 100, 0, 0);
		double weaker = calc.pairWinProbability(1500, 100, 0, 0, 1700, 100, 0, 0);
		assertTrue(stronger > 0.5);
		assertEquals(1.0, stronger + weaker, 1e-9);
		// difference 200 over a combined deviation of 100*sqrt(2): 1 - Phi(-sqrt(2))
		assertEquals(0.92135, stronger, 1e-4);
	}

	@Test
	void winProbabilitiesOfAFieldSumToOne() {
		double[] ratings = {1400, 1500, 1650};
		double[] deviations = {80, 120, 60};
		long[] idle = {0, 0, 0};
		long[] age = {0, 0, 0};
		double sum = 0;
		for (int i = 0; i < ratings.length; i++) {
			sum += calc.winProbability(ratings[i], deviations[i], idle[i], age[i], ratings, deviations, idle, age);
		}
		assertEquals(1.0, sum, 1e-9);
		assertEquals(1.0, calc.winProbability(1500, 100, 0, 0, new double[] {1500}, new double[] {100}, new long[] {0}, new long[] {0}));
	}

	@Test
	void rankPositionOfTheBestIsNearFirst() {
		double[] ratings = {1000, 1500, 2000};
		double[] deviations = {50, 50, 50};
		long[] zeros = {0, 0, 0};
		double best = calc.rankPosition(2000, 50, 0, 0, ratings, deviations, zeros, zeros);
		double worst = calc.rankPosition(1000, 50, 0, 0, ratings, deviations, zeros, zeros);
		assertEquals(1.0, best, 1e-6);
		assertEquals(3.0, worst, 1e-6);
	}
}
