package com.elvovex.lib.a.d.values;

/**
 * A ComparablePair is a pair of comparable objects {first, second} and
 * can be used as key wherever a comparable is needed (such as a data structure).
 * 
 * @see Pair
 */
public final class ComparablePair extends Pair implements Comparable<Object> {

	public ComparablePair(Comparable<?> first, Comparable<?> second) {
		super(first, second);
	}

	/**
	 * Null and non-ComparablePair objects give -1. A null first or second sorts after a non-null
	 * one. Values that are not null must be comparable with each other, or compareTo throws a
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public final int compareTo(Object other) {
		// is compare class type?
		if (other == null) {
			return -1;
		}
		if (!(other instanceof ComparablePair)) {
			return -1;
		}

		// cast
		ComparablePair otherPair = (ComparablePair)other;
		
		// compare first (careful, either or both could be null)
		if (getFirst() == null) {
			if (otherPair.getFirst() == null) {
				if (getSecond() == null) {
					if (otherPair.getSecond() == null) {
						return 0;
					} else {
						// second is present, inverse argument
						return 1;
					}
				} else {
					// (1) checked both first cases are null
					if (otherPair.getSecond() == null) {
						// invert
						return -1;
					} else {
						// compare second		
						return ((Comparable<Object>)getSecond()).compareTo(otherPair.getSecond());
					}				
				}
			} else {
				// other first is not null but this first is so other first is first
				return 1;
			}
		} else if (otherPair.getFirst() == null) {
			// other first is null but this first not so this is first
			return -1;
		}

		// now compare with other: first is not null and neither is other first
		int diff = ((Comparable<Object>)getFirst()).compareTo(otherPair.getFirst());
		// The seconds are compared only when the firsts tie.
		if (diff != 0) {
			return diff;
		}

		// have the same first: compare second (careful, either or both could be null)
		if (getSecond() == null) {
			if (otherPair.getSecond() == null) {
				return 0;
			} else {
				// second is present, inverse argument
				return 1;
			}
		} else {
			// this second is present
			if (otherPair.getSecond() == null) {
				// invert
				return -1;
			} else {
				// compare second		
				return ((Comparable<Object>)getSecond()).compareTo(otherPair.getSecond());
			}				
		}
	}
	
}
