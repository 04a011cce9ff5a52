package com.elvovex.lib.codec.binary;

/**
 * A fast stack for integers.
 */
final class IntStack {

	private int[] value;
	private int s;
	
	public IntStack(int initialSize) {
		value = new int[initialSize];
		s = 0;
	}
	
	/**
	 * This reads value[s + 1] after decrementing, which returns the value that was just popped.
	 */
	public int pop() {
		s--;
		int v = value[s + 1];
		return v;
	}
	
	public void push(int v) {
		s++;
		// Doubles the array as soon as s reaches its length, before the write.
		if (s >= value.length) {
			// need to extend
			int[] n = new int[value.length * 2]; // extend by factor 2
			for (int i=0; i<value.length; i++) {
				n[i] = value[i];
			}
			value = n;
		}
		value[s] = v;
	}
	
}
