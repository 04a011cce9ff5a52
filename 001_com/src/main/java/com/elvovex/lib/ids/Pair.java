package com.elvovex.lib.ids;

/**
 * A simple pair of objects (2-element Tuple).
 */
public class Pair {
	
	/**
	 * Both elements may be null; hashCode and equals treat null as a distinct value.
	 */
	private Object first;
	private Object second;

	
	/**
	 * Default constructor.
	 */
	public Pair() {
		this.clear();
	}
	
	/**
	 * Constructor given the two elements.
	 * @param first the first element.
	 * @param second the second element.
	 */
	public Pair(final Object first, final Object second) {
		this.set(first, second);
	}
	
	public Object getFirst() {
		return this.first;
	}
	
	public Object getSecond() {
		return this.second;
	}
	
	
	public void set(final Object first, final Object second) {
		this.first = first;
		this.second = second;
	}

	public void clear() {
		this.first = null;
		this.second = null;
	}
	
	
	// -- object methods --
	
	@Override
	public int hashCode() {
		// XOR makes the hash symmetric, so (a, b) and (b, a) share a hash even though they are not
		// equal.
		return (this.first != null ? this.first.hashCode() : 0) ^ (this.second != null ? this.second.hashCode() : 0);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == null) return false;
		
		// check instance
		if (!(other instanceof Pair)) {
			return false;
		}
		
		// otherwise compare
		final Pair that = (Pair)other;
		
		// in case first member is null
		if (this.first == null && that.first != null) {
			return false;
		}
		if (this.first != null && !this.first.equals(that.first)) {
			return false;
		}
		
		// in case second member is null
		if (this.second == null && that.second != null) {
			return false;
		}
		if (this.second != null && !this.second.equals(that.second)) {
			return false;
		}
		
		// non-null is equal
		return true;
	}

	
}
