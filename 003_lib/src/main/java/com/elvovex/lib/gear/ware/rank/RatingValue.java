/*
 * Mutable rating and deviation pair filled directly by ELOCalcKran.
 */
package com.elvovex.lib.gear.ware.rank;

public final class RatingValue {
	double rating;
	double deviation;
}
