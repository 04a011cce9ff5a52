/*
 * A growable int stack that OpReader uses to save and restore its marker and pending value around
 * nested reads.
 */
package com.elvovex.lib.io;

/**
 * Simple integer stack.
 */
final class IntStack {
	
	private int[] values;
	private int top;
	
	
	IntStack(int size) {
		// initial capacity (grows when full)
		values = new int[size];
		top = 0;
	}
	
	
	public int pop() {
		top--;
		return values[top + 1];
	}
	
	
	public void push(int value) {
		// Slot 0 is never used: the first push stores at index 1, which pop reads back after
		// decrementing.
		top++;
		if (top >= values.length) {
			int[] newValues = new int[values.length * 2];
			System.arraycopy(values, 0, newValues, 0, values.length);
			values = newValues;
		}
		
		// set value
		values[top] = value;
	}
	

}
