package com.elvovex.lib.ids;

/**
 * A comparable pair.
 */
public final class ComparablePair extends Pair implements Comparable {
	
	/**
	 * Constructor.
	 * @param first the first value.
	 * @param second the second value.
	 */
	public ComparablePair(final Comparable first, final Comparable second) {
		// The members are typed Comparable here, but set() in Pair accepts any object, and
		// compareTo casts without checking.
		super(first, second);
	}
	
	
	@Override
	public final int compareTo(final Object other) {
		if (other == null) {
			return -1;
		}
		
		// check instance
		if (!(other instanceof ComparablePair)) {
			return -1;
		}
		
		// otherwise compare types
		final ComparablePair that = (ComparablePair)other;
		
		// special case if any is null: null-values are larger than non-null
		if (this.getFirst() == null) {
			if (that.getFirst() == null) { // both null
				// compare second element
				if (this.getSecond() == null) {
					if (that.getSecond() == null) { // both null
						return 0;
					} else { // this null, that not
						return 1; // this > that
					}
				} else {
					if (that.getSecond() == null) { // that null, this not
						return -1; // this < that
					} else {
						return ((Comparable)this.getSecond()).compareTo(that.getSecond());
					}
				}
			} else { // this null, that not
				return 1; // this > that
			}
		} else {
			if (that.getFirst() == null) { // that null, this not
				return -1; // this < that
			} else { // both non-null
				// compare first property
				final int n = ((Comparable)this.getFirst()).compareTo(that.getFirst());
				if (n != 0) {
					return n;
				}
				// compare second element
				if (this.getSecond() == null) {
					if (that.getSecond() == null) { // both null
						return 0;
					} else { // this null, that not
						return 1; // this > that
					}
				} else {
					if (that.getSecond() == null) { // that null, this not
						return -1; // this < that
					} else {
						return ((Comparable)this.getSecond()).compareTo(that.getSecond());
					}
				}
			}
		}
	}
	
	
}
