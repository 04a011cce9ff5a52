/*
 * Turns a field of ratings and deviations into a position-by-player probability matrix and uses it
 * three ways: a player's share of first place, a fractional expected rank, and a batch rating
 * update after a ranked result. buildTransitionMatrix is the shared core: it repeatedly solves for
 * an exponent with solveExponent and peels one position's worth of probability off the players,
 * those with the lowest combined win chances first. computeRatings compares each player's expected
 * position weight from that matrix with the weight of the rank actually reached. It then moves the
 * rating on the scaledLog scale by a variance-sized step and maps it back with inverseScaledLog.
 * Deviations are multiplied by 180/1000 on entry and divided back on exit, and no state is kept
 * between calls.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

/**
 * ELO rating calculation that takes the uncertainty (deviation) of ratings into account.
 */
public final class ELOCalcKran extends RatingCalculator {
	
	/**
	 * Shared stateless instance; the private constructor keeps it the only one.
	 */
	public final static ELOCalcKran INSTANCE = new ELOCalcKran();
	
	private ELOCalcKran() {}

	/** Maps a rating onto the logarithmic scale used for the calculation. */
	private double scaledLog(final double x) {
		// Example: scaledLog(900) = 900 because the log terms cancel. The function rises strictly
		// for positive x, which the bisection in inverseScaledLog relies on, and scaledLog(0) is
		// negative infinity.
		return x+360d*(Math.log(x)-Math.log(900d));
	}

	/** Returns the rating for a value on the logarithmic scale (inverse of scaledLog, found by bisection). */
	private double inverseScaledLog(final double x) {
		// Results are confined to [0, 99999], and each pass halves the interval around the target.
		double left = 0d;
		double right = 99999d;
		double mid = (left+right)/2d;
		double val = scaledLog(mid);
		// May loop endlessly if the accuracy cannot be reached.
		while (MathUtil.abs(val-x) > 0.0001) {
			if (val > x) {
				right = mid;
			} else {
				left = mid;
			}
			mid = (left+right)/2d;
			val = scaledLog(mid);
		}
		return mid;
	}

	/** Reduces the influence of opponents with uncertain ratings. */
	private double gFactor(double scaledDeviationOpponent) {
		// At zero deviation g is exactly 1, and it falls toward 0 as the deviation grows; callers
		// pass deviations already multiplied by 180/1000.
		return 1/Math.sqrt(1+0.30396406442171947*(scaledDeviationOpponent*scaledDeviationOpponent)/129600d);
	}

	private double expectedScore(double scaledRatingSelf, double scaledRatingOpponent, double scaledDeviation) {
		// Logistic curve with scale 360: equal ratings give 0.5 whatever the deviation, and being
		// 360 ahead with g = 1 gives 1/(1+e^-1) ≈ 0.731.
		return 1/(1+Math.exp((scaledRatingOpponent-scaledRatingSelf)*gFactor(scaledDeviation)/360d));
	}	

	/** Finds the exponent for which the weighted powers of the bases sum up to the given limit below the weight sum. */
	private double solveExponent(double[] def, double[] base, double limit) {
		double defSum = 0d;
		for (int i = 0; i < def.length; i++) {
			defSum += def[i];
		}

		// At exponent 0 the weighted sum equals defSum, so the difference starts at 0; exp_lower
		// serves as the high end of the bracket and is doubled until the difference reaches limit.
		double exp_upper = 0d;
		double exp_lower = 1d;
		
		double val[] = new double[def.length];
		double sum = 0d;
		for (int i = 0; i < def.length; i++) {
			val[i] = def[i] * Math.pow(base[i], exp_lower);
			sum += val[i];
		}

		// The bases are products of expected scores in (0,1), so a larger exponent shrinks the
		// sum; the loop ends only if defSum exceeds limit.
		while(defSum-sum < limit) {
			exp_lower *= 2d;
			sum = 0d;
			for (int i = 0; i < def.length; i++) {
				val[i] = def[i] * Math.pow(base[i], exp_lower);
				sum += val[i];
			}
		}

		double exp_mid = (exp_upper+exp_lower)/2d;
		sum = 0d;
		for (int i = 0; i < def.length; i++) {
			val[i] = def[i] * Math.pow(base[i], exp_mid);
			sum += val[i];
		}

		// May loop endlessly if the accuracy cannot be reached.
		while (Math.abs(defSum-sum-limit) > 0.000001) {
			// Too much removed means the exponent is too large, so the high end moves down;
			// otherwise the low end moves up.
			if (defSum-sum > limit) {
				exp_lower = exp_mid;
			} else {
				exp_upper = exp_mid;
			}
			exp_mid = (exp_upper+exp_lower)/2d;
			sum = 0d;
			for (int i = 0; i < def.length; i++) {
				val[i] = def[i] * Math.pow(base[i], exp_mid);
				sum += val[i];
			}
		}
		return exp_mid;
	}
	
	/**
	 * Row r holds each player's probability of finishing at position r (row 0 is first place),
	 * column p is player p.
	 */
	private double[][] buildTransitionMatrix(double[] scaledLogarithm, double[] scaledDeviation) {
		final int SIZE = scaledLogarithm.length;
		
		// Mass of each player not yet assigned to a position; every player starts with 1.
		double[] def = new double[SIZE];
		for (int i = 0; i < def.length; i++) {
			def[i] = 1d;
		}

		// Generate deterministic expected strict ranking
		double[][] transitionMatrix = new double[SIZE][SIZE];
		// Each of the SIZE-1 steps assigns exactly mass 1 to one position, filling from the last
		// upward; before step k the remaining total is SIZE-k ≥ 2, which keeps solveExponent's
		// doubling loop finite.
		for (int step = 0; step < SIZE-1; step++) {
			double[] base = new double[SIZE];
			for (int pos1 = 0; pos1 < base.length; pos1++) {
				base[pos1] = 1d;
				for (int pos2 = 0; pos2 < base.length; pos2++) {
					if (pos1 != pos2) {
						// Combined uncertainty of the pair, e.g. two deviations of 180 give about
						// 254.6.
						double glickoSum = Math.sqrt(scaledDeviation[pos1]*scaledDeviation[pos1]+scaledDeviation[pos2]*scaledDeviation[pos2]);
						// Raising to def[pos2] weights each opponent by how much of them is still
						// unplaced, so base is lower for players expected to lose more.
						base[pos1] *= Math.pow(expectedScore(scaledLogarithm[pos1], scaledLogarithm[pos2], glickoSum), def[pos2]);
					}
				}
			}
			
			final double limit = 1d;
			double exp_mid = solveExponent(def, base, limit);
	
			for (int pos = 0; pos < base.length; pos++) {
				// Players with smaller base give up more mass here, so they fill the lower
				// positions first; the solved exponent makes this row sum to 1.
				transitionMatrix[SIZE-1-step][pos] = def[pos]*(1d-(Math.pow(base[pos],exp_mid)));
				// Mass moved into the row plus mass kept always equals the previous def, so each
				// column sums to 1 over all rows.
				def[pos] *= Math.pow(base[pos], exp_mid);
			}
		}
		
		// Handle last position
		for (int pos = 0; pos < def.length; pos++) {
			// The remaining mass, which totals 1, becomes the first-place row.
			transitionMatrix[0][pos] = def[pos];
		}

		
		return transitionMatrix;
	}

	
	/**
	 * Row 0 of the matrix, i.e. each player's share of first place.
	 */
	private double[] initialDistribution(double[] scaledLogarithm, double[] scaledDeviation) {
		// Transition matrix
		double[][] tMatrix = buildTransitionMatrix(scaledLogarithm, scaledDeviation);
		// Initial distribution
		return tMatrix[0];
	}

	/**
	 * Matches by exact equality of all three values, so the arguments must be the very values
	 * stored in the arrays; with duplicates the first match wins, and with none index 0 is used
	 * after a warning.
	 */
	private int indexOf(double scaledLogarithm, double scaledDeviation, long glickoAge,
			double[] scaledLogarithmAll, double[] scaledDeviationAll, long[] glickoAgeAll) {
		for (int i = 0; i < scaledLogarithmAll.length; i++) {
			if (scaledLogarithm == scaledLogarithmAll[i] && scaledDeviation == scaledDeviationAll[i] && glickoAge == glickoAgeAll[i]) {
				return i;
			}
		}
		Log.warn("Rating index not found in 'All' list (returning first index instead).");
		return 0;
	}

	/**
	 * Deviations are scaled (1000 becomes 180) only for the matrix; the lookup uses the unscaled
	 * arrays because those hold the caller's values, and the third and fifth arrays fill the two
	 * matching slots.
	 */
	@Override
	public double winProbability(double rating, double deviation, long timeIdle,
			long glickoAge, double[] ratingAll, double[] deviationAll, long[] timeIdleAll, long[] glickoAgeAll) {
		double[] deviationAll0 = new double[deviationAll.length];
		for (int i = 0; i < deviationAll0.length; i++) {
			deviationAll0[i] = deviationAll[i]*180d/1000d;
		}

		double[] score = initialDistribution(ratingAll, deviationAll0); 
		// Position that best fits the rating
		int pos = indexOf(rating, deviation, timeIdle, ratingAll, deviationAll, timeIdleAll);
		return score[pos];
	}
	
	/**
	 * Weight of position i+1 is log2(count/(i+1)); for count 4 this gives 2, 1, about 0.415 and 0,
	 * so the last place is always worth 0.
	 */
	private double[] rankWeights(int count) {
		double[] result = new double[count];
		for (int i = result.length-1; i >= 0; i--) {
			result[i] = (Math.log(result.length)-Math.log(i+1))/Math.log(2);
		}
		return result;
	}
	
	/**
	 * Expected position weight per player: the sum over positions of probability times weight;
	 * with all ratings equal every player gets the mean weight.
	 */
	private double[] transformedScores(double[] scaledLogarithm, double[] scaledDeviation, double[] currentRanks) {
		final int SIZE = scaledLogarithm.length;
		
		double[][] transitionMatrix = buildTransitionMatrix(scaledLogarithm, scaledDeviation);
		
		double[] rawScores = rankWeights(SIZE);
		
		double[] transformedScores = new double[SIZE];
		for (int pos = 0; pos < SIZE; pos++) {
			transformedScores[pos] = 0d;
			for (int pos1 = 0; pos1 < SIZE; pos1++) {
				transformedScores[pos] += transitionMatrix[pos1][pos]*rawScores[pos1];
			}
		}
		return transformedScores;
	}
	
	/**
	 * Same sum as transformedScores, used to turn expected weights into ranks.
	 */
	private double[] matrixRankVector(double[] scaledLogarithm, double[] scaledDeviation) {
		final int SIZE = scaledLogarithm.length;
		double[][] transitionMatrix = buildTransitionMatrix(scaledLogarithm, scaledDeviation);
		double[] rankWeights = rankWeights(SIZE);
				
		double[] transformedScores = new double[SIZE];
		for (int pos = 0; pos < SIZE; pos++) {
			transformedScores[pos] = 0d;
			for (int pos1 = 0; pos1 < SIZE; pos1++) {
				transformedScores[pos] += transitionMatrix[pos1][pos]*rankWeights[pos1];
			}
		}
		return transformedScores;	
	}


	/**
	 * Maps each expected weight back to a fractional 1-based rank by linear interpolation between
	 * neighbouring weights; needs at least two entries. Example for 4 players: a score of 1.5 lies
	 * between weights 2 and 1, so rank = 1 + (1 - 0.5/1) = 1.5.
	 */
	private double[] rankFromScore(double[] scaledLogarithm, double[] scaledDeviation, long[] glickoAge) {
		double[] scores = matrixRankVector(scaledLogarithm, scaledDeviation);
		double[] rankWeights = rankWeights(scaledLogarithm.length);
		
		double[] ranks = new double[scaledLogarithm.length];
		for (int i = 0; i < scaledLogarithm.length; i++) {
			int j = 0;
			// Terminates because the last weight is 0 and scores are not negative.
			while (rankWeights[j+1] > scores[i]) {
				j++;
			}
			ranks[i] = (j+1)+(1-(scores[i]-rankWeights[j+1])/(rankWeights[j]-rankWeights[j+1]));
		}
		return ranks;
	}
	
	/**
	 * Expected fractional 1-based position of the matching entry, using the same deviation scaling
	 * and lookup as winProbability.
	 */
	@Override
	public double rankPosition(double rating, double deviation, long timeIdle,
			long glickoAge, double[] ratingAll, double[] deviationAll, long[] timeIdleAll, long[] glickoAgeAll) {
		double[] deviationAll0 = new double[deviationAll.length];
		for (int i = 0; i < deviationAll0.length; i++) {
			deviationAll0[i] = deviationAll[i]*180d/1000d;
		}

		double[] rank = rankFromScore(ratingAll, deviationAll0, timeIdleAll); 
		// Position that best fits the rating
		int pos = indexOf(rating, deviation, timeIdle, ratingAll, deviationAll, timeIdleAll);
		return rank[pos];
	}
	
	/**
	 * Turns actual ranks into weights, with tied players sharing the average weight of the
	 * positions they span.
	 */
	private double[] averageRanks(double[] currentRanks) {
		double[] rankReward = rankWeights(currentRanks.length);

		double[] rawScores = new double[currentRanks.length];
		for (int i = 0; i < rawScores.length; i++) {
			double rank = currentRanks[i];
			// Check the number of ties
			double num = 0d;
			for (int i2 = 0; i2 < currentRanks.length; i2++) {
				if (currentRanks[i2] == rank) {
					num++;
				}
			}
			
			// Average the rewards of all positions shared by the tie
			double tieSum = 0d;
			// For rank r tied by num players this covers positions round(r-num/2+0.5) up to
			// round(r+num/2+0.5) exclusive: 6.5 tied twice gives positions 6 and 7, and an untied
			// 3 gives position 3 alone.
			for (int j = (int) MathUtil.roundToLong(rank-0.5*num+0.5); j < (int) MathUtil.roundToLong(rank+0.5*num+0.5); j++) {
				// Positions outside 1..n add nothing, but the sum is still divided by num.
				if (j >= 1 && j <= rankReward.length) {
					tieSum += rankReward[j-1];
				}
			}
			rawScores[i] = tieSum/num;
		}
		return rawScores;
	}
	
	/** Returns the new (smaller) variance of each rating, estimated from the expected scores against all other players. */
	private double[] variances(double[] scaledLogarithm, double[] scaledDeviation, int minTieCount) {
		// Each result is at most the input deviation squared, because the added information term
		// is never negative; zero deviation yields zero variance.
		double[] variance = new double[scaledLogarithm.length];
		
		for (int i = 0; i < variance.length; i++) {
			double scaledLogarithmI = scaledLogarithm[i];
			double scaledDeviationI = scaledDeviation[i];
			
			double expVariance = 0;
			for (int j = 0; j < variance.length; j++) {
				if (i != j) {
					double scaledLogarithmJ = scaledLogarithm[j];
					double scaledDeviationJ = scaledDeviation[j];
					
					// This is the expected score
					double expScore = expectedScore(scaledLogarithmI, scaledLogarithmJ, scaledDeviationJ);
					double gVal = gFactor(scaledDeviationJ);
					
					// Per-opponent information g²·E·(1−E), using the opponent's own deviation
					// rather than the combined one.
					expVariance += gVal*gVal*expScore*(1-expScore);
				}
			}
			// Averaged over the n−1 opponents.
			expVariance /= variance.length-1;
			if (scaledDeviationI == 0) {
				variance[i] = 0;
			} else {
				double inverseVar = 1/(scaledDeviationI*scaledDeviationI);
				if (expVariance != 0) {
					inverseVar += expVariance/129600d;
				}
				variance[i] = 1/(inverseVar);
			}
		}
		
		return variance;
	}
	
	/**
	 * Size of the smallest group of equal ranks, capped at 100; an empty array returns 100, and
	 * the demo ranks give 1.
	 */
	public static int minTieCount(double[] currentRanks) {
		// Check the number of ties
		int num = 100;
		for (int i1 = 0; i1 < currentRanks.length; i1++) {
			int numThis = 0;
			for (int i2 = 0; i2 < currentRanks.length; i2++) {
				if (currentRanks[i1] == currentRanks[i2]) {
					numThis++;
				}
			}
			if (numThis < num) {
				num = numThis;
			}
		}
		return num;
	}
	
	/**
	 * Arrays are parallel, one entry per player; currentRanks are 1-based with ties sharing an
	 * averaged rank.
	 */
	public RatingValue[] computeRatings(double[] currentRanks, double[] ratings, double[] glickos, long[] timeIdle, long[] glickoAge) {
		double[] newRatings = new double[currentRanks.length];
		double[] newGlickos = new double[currentRanks.length];
		
		// Raw ratings feed the transition matrix, while the shifted copy below feeds the variances
		// and the update.
		double[] scaledLogarithm = ratings;		
		double[] scaledDeviation = new double[glickos.length];
		for (int i = 0; i < scaledDeviation.length; i++) {
			scaledDeviation[i] = glickos[i]*180d/1000d;
		}				

		// Shift the ratings onto the logarithmic scale, raised by three deviations
		double[] expScaledLogarithm = new double[currentRanks.length];
		for (int i = 0; i < expScaledLogarithm.length; i++) {
			expScaledLogarithm[i] = scaledLog(scaledLogarithm[i]);
			// Example: rating 900 with deviation 1000 has scaled deviation 180, so its shifted
			// value is 900 + 3·180 = 1440.
			expScaledLogarithm[i] += 3*scaledDeviation[i];
		}

		int minTieCount = minTieCount(currentRanks);
		
		// Expected scores from the transition matrix
		double[] transformedScores = transformedScores(scaledLogarithm, scaledDeviation, currentRanks);
		// Scores from the actual ranks
		double[] rawScores = averageRanks(currentRanks);
		// Apply variance calculation based on the scaled deviation
		double[] variance = variances(expScaledLogarithm, scaledDeviation, minTieCount);
		
		for (int i = 0; i < newRatings.length; i++) {
			double expectedRank = transformedScores[i];
			double realRank = rawScores[i];
	
			// Step size: a larger variance and fewer ties allow a bigger move per unit of weight
			// difference.
			double varianceRatio = variance[i]/(minTieCount*360d);
	
			// Apply updated rank scaledDeviation (uncertainty)
			newGlickos[i] = Math.sqrt(variance[i]);
			
			// The deviation never grows
			if (newGlickos[i] > scaledDeviation[i]) {
				newGlickos[i] = scaledDeviation[i];
			}
	
			// Transform back to ELO
			// Three times standard deviation
			newRatings[i] = inverseScaledLog(expScaledLogarithm[i]+varianceRatio*(realRank-expectedRank)-3*newGlickos[i]);
		}

		// Convert back to the ELO deviation scale
		RatingValue[] result = new RatingValue[currentRanks.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new RatingValue();
			result[i].rating = newRatings[i];
			// Back to the caller's deviation scale: 180 becomes 1000.
			result[i].deviation = newGlickos[i]*1000d/180d;
		}
		
		return result;
	}

	
	/* MAIN METHOD */
	public static void main(String[] args) {
		// Runs the built-in demonstration.
		INSTANCE.runDemo();
	}
	
	
	/* RUN DEMO */
	
	public void runDemo() {
		// Ten players with identical ratings and deviations, ranks 1 to 10 with a tie at 6.5;
		// since all expected weights are equal, the changes depend only on the rank reached.
		final double[] scores = new double[] {
				1,2,3,4,5,6.5,6.5,8,9,10
		};
		
		final double[] ratings = new double[] {
				900,900,900,900,900,900,900,900,900,900
		};
		
		final double[] glickos = new double[] {
				1000,1000,1000,1000,1000,1000,1000,1000,1000,1000
		};
		
		final long[] glickoAges = new long[scores.length];
		final long[] timeIdles = new long[scores.length];
		for (int i = 0; i < scores.length; i++) { // Set everything to 0
			glickoAges[i] = 0;
			timeIdles[i] = 0;
		}
		
		RatingValue[] results = computeRatings(scores, ratings, glickos, timeIdles, glickoAges);
		
		// Convert the results back into simple properties
		double[] altNewRatings = new double[scores.length];
		double[] altNewGlickos = new double[scores.length];
		for (int i = 0; i < scores.length; i++) {
			altNewRatings[i] = results[i].rating;
			altNewGlickos[i] = results[i].deviation;
		}
		
		for (int i = 0; i < scores.length; i++) {
			// Prints rank, old rating and deviation, then the new ones.
			System.out.printf("%4.1f: %4.0f (%3.0f) => %4.0f (%3.0f)%n", +scores[i], ratings[i], glickos[i], altNewRatings[i], altNewGlickos[i]);
		}
	}
	
}
