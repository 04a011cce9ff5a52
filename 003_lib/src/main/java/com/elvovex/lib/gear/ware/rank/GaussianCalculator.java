package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.math.MathUtil;

/**
 * ELO Rating implementation based on the normal distribution.
 */
public final class GaussianCalculator extends RatingCalculator {
	
	public final static GaussianCalculator INSTANCE = new GaussianCalculator();

	private GaussianCalculator() {}

	public double pairWinProbability(double rating, double deviation, long timeIdle, long glickoAge, // rating self
			double opponentRating, double opponentDeviation, long opponentTimeIdle, long opponentGlickoAge) { // opponents rating
		double x = (opponentRating-rating)/
				MathUtil.sqrt(2.0*(deviation*deviation+opponentDeviation*opponentDeviation));
		// This equals 0.5*(1-erf(x)), i.e. the chance that the player beats this opponent, taken
		// as a normal difference with variance d1²+d2².
		return 1-0.5*(twoSidedCdf(x)+1.0);
	}

	@Override
	public double winProbability(double rating, double deviation, long timeIdle, long glickoAge,
			double[] ratingAll, double[] deviationAll, long[] timeIdleAll, long[] glickoAgeAll) {
		int count = ratingAll.length;
		if (count > 1) {
			double sum = 0d;
			for (int i = 0; i < count; i++) {
				// A player is skipped by value, not identity, so opponents with identical values
				// are skipped too.
				if (rating != ratingAll[i] || deviation != deviationAll[i] || timeIdle != timeIdleAll[i]) {
					sum += pairWinProbability(rating, deviation, timeIdle, glickoAge, ratingAll[i], deviationAll[i], timeIdleAll[i], glickoAgeAll[i]);
				}
			}
			// Divides by the number of pairs, not by count-1.
			return sum/((count*(count-1))/2.0);
		} else {
			return 1.0; // win probability against no user is 100%
		}
	}
	
	@Override
	public double rankPosition(double rating, double RD, long timeIdle, long glicko_age, double[] ratings_arr, double[] RDs_arr, long[] timeIdles_arr, long[] glicko_ages_arr) {
		double rankSum = 0d;
		int count = ratings_arr.length;
		for (int i = 0; i < count; i++) {
			// Self is not excluded here. Its 0.5 chance against itself cancels the +0.5, so with
			// one player the result is 1.
			rankSum = rankSum + 1-pairWinProbability(rating, RD, timeIdle, glicko_age, ratings_arr[i], RDs_arr[i], timeIdles_arr[i], glicko_ages_arr[i]); // 1-(wp)
		}
		return rankSum+0.5;
	}


	
	/**
	 * This function maps the entire real line onto the interval [-1,1].
	 * Basically, it's like a standard normal cdf but scaled by a factor of sqrt(2).
	 */
    private double twoSidedCdf(double x) {
        return 2*normalCdf(x*Math.sqrt(2.0))-1.0;
    }
	
	/**
	 * Calculates the CDF of the normal distribution using a Taylor series.
	 */
    private double normalCdf(double x) {
        double precision = 1e-30;
        if (x == 0)         return 0.5;
        if (x < 0)          return 1.0-normalCdf(-x);
        // Beyond 12 the tail is below double precision.
        if (x > 12)  return 1.0;
        
double taylorTerm = x;
double taylorSum = taylorTerm;
int taylorTermNumber = 1;
// The series 0.5 + pdf(x)*Σ x^(2n+1)/(1·3·…·(2n+1)) converges for every x. Cutting off at 12
// bounds the number of terms.
while (MathUtil.abs(taylorTerm) > 0.000000000000000000000000000001) {
	taylorTerm = taylorTerm*x*x;
	taylorTerm /= 2*taylorTermNumber+1;
	taylorSum += taylorTerm;
	taylorTermNumber++;
}
return 0.5d+normalPdf(x)*taylorSum;
    }
    
    /**
     * Just returns the PDF (probability density function) of the normal distribution.
     */
    private double normalPdf(double x) {
    	return 1/(MathUtil.sqrt(2*Math.PI)*Math.exp(x*x/2));
    }

}
