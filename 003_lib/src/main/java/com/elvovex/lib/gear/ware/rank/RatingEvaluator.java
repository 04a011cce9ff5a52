/*
 * Adapts RankStanding objects into the parallel arrays a RatingCalculator expects and returns its
 * answer; DEFAULT uses the Gaussian calculator singleton. Both methods read the clock once, so
 * every elapsed time is measured from the same instant, and times from dates in the future are
 * clamped to zero. Null entries in others are logged and filled with RankStanding's initial
 * values, so every array keeps one slot per entry.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class RatingEvaluator {
	
	public final static RatingEvaluator DEFAULT = new RatingEvaluator(GaussianCalculator.INSTANCE);
	
	private final RatingCalculator calculator;
	
	public RatingEvaluator(RatingCalculator calculator) {
		this.calculator = calculator;
	}
	
	// win average
	public double winProbability(RankStanding self, RankStanding[] others) {
		// A null self yields 0 here, while rankPosition returns others.length instead; others
		// itself must not be null.
		if (self != null) {
			// ok, we have the rating
			long now = CalendarTime.now();
			long timeIdle = now-self.getDate().getTime();
			if (timeIdle < 0) timeIdle = 0;
			
			double[] ratings = new double[others.length];
			double[] deviations = new double[others.length];
			long[] timeIdles = new long[others.length];
			long[] glickoAges = new long[others.length];
			
			for (int i = 0; i < others.length; i++) {
				RankStanding rating = others[i];
				if (rating != null) {
					ratings[i] = rating.getFirstValue().doubleValue();
					deviations[i] = rating.getSecondValue().doubleValue();
					// Arrays follow one layout: the count goes in timeIdles and the elapsed time
					// in glickoAges.
					timeIdles[i] = rating.getCount();
					glickoAges[i] = now-rating.getDate().getTime();
					if (glickoAges[i] < 0) {
						glickoAges[i] = 0;
					}
				} else {
					Log.error(new GeneralException("No rating supplied."), "Rating was null.");
					ratings[i] = RankStanding.INITIAL_FIRST.doubleValue();
					deviations[i] = RankStanding.INITIAL_SECOND.doubleValue();
					timeIdles[i] = 0;
					glickoAges[i] = 0;
				}
			}
			
			// Self values follow the same layout as the arrays: count in the third argument,
			// elapsed time in the fourth.
			return calculator.winProbability(
					self.getFirstValue().doubleValue(), self.getSecondValue().doubleValue(), self.getCount(), timeIdle,
					ratings, deviations, timeIdles, glickoAges);
		} else {
			// missing rating, return win probability 0
			return 0.0;
		}
	}
	
	// expected rank position
	public double rankPosition(RankStanding self, RankStanding[] others) {
		if (self != null) {
			long now = CalendarTime.now();
			long timeIdle = now-self.getDate().getTime();
			if (timeIdle < 0) timeIdle = 0;
			
			double[] ratings = new double[others.length];
			double[] deviations = new double[others.length];
			long[] timeIdles = new long[others.length];
			long[] glickoAges = new long[others.length];
			
			for (int i = 0; i < others.length; i++) {
				RankStanding rating = others[i];
				if (rating != null) {
					ratings[i] = rating.getFirstValue().doubleValue();
					deviations[i] = rating.getSecondValue().doubleValue();
					timeIdles[i] = rating.getCount();
					glickoAges[i] = now-rating.getDate().getTime();
					if (glickoAges[i] < 0) {
						glickoAges[i] = 0;
					}
				} else {
					Log.error(new GeneralException("No rating supplied."), "Rating was null.");
					ratings[i] = RankStanding.INITIAL_FIRST.doubleValue();
					deviations[i] = RankStanding.INITIAL_SECOND.doubleValue();
					timeIdles[i] = 0;
					glickoAges[i] = 0;
				}
			}
			
			return calculator.rankPosition(
					self.getFirstValue().doubleValue(), self.getSecondValue().doubleValue(), self.getCount(), timeIdle,
					ratings, deviations, timeIdles, glickoAges);
		} else {
			return others.length;
		}
	}
	
}
