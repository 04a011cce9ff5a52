package com.elvovex.lib.a.d.values;

import com.elvovex.lib.array.ArrayUtil;

/**
 * A Pair is two values combined into one value that then can be used wherever a 
 * single value is used (such as stored in a data structure such as a map or set).
 * 
 * @see ComparablePair
 */
public class Pair {

	private Object first;
	private Object second;
	
	public Pair() {
		clear();
	}
	
	/**
	 * Either value may be null; hashCode and equals handle null.
	 */
	public Pair(Object first, Object second) {
		set(first, second);
	}
	
	public Object getFirst() {
		return first;
	}

	public Object getSecond() {
		return second;
	}
	
	public void set(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public void clear() {
		first = null;
		second = null;
	}
	
	/**
	 * XOR makes (a, b) and (b, a) hash the same, and (x, x) always hashes to 0.
	 */
	public int hashCode() {
		// XOR the hash codes of the first and second value; a null value counts as 0
		return (first != null ? first.hashCode() : 0) 
		       ^ (second != null ? second.hashCode() : 0);
	}

	/**
	 * Any Pair subclass can be equal to a Pair with the same values, since only instanceof Pair is
	 * checked.
	 */
	public boolean equals(Object other) {
		if (other instanceof Pair) {
			Pair otherPair = (Pair)other;
			return ArrayUtil.equalsNullSafe(first, otherPair.first) && ArrayUtil.equalsNullSafe(second, otherPair.second);			
		} else {
			return false;
		}
	}

	
}
