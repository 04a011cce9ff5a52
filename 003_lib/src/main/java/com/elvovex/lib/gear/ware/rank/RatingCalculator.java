/*
 * Base for the two queries a calculator answers from one player's rating, deviation and timing
 * values against parallel arrays covering the whole field; subclasses use the protected
 * constructor.
 */
package com.elvovex.lib.gear.ware.rank;

/**
 * Base class for all win probability calculation implementations.
 */
public abstract class RatingCalculator {
	
	protected RatingCalculator() {}
	
	public abstract double winProbability(double rating, double deviation, long timeIdle,
			long glickoAge, double[] ratingAll, double[] deviationAll, long[] timeIdleAll, long[] glickoAgeAll);
	
	public abstract double rankPosition(double rating, double deviation, long timeIdle,
			long glickoAge, double[] ratingAll, double[] deviationAll, long[] timeIdleAll, long[] glickoAgeAll);

}
