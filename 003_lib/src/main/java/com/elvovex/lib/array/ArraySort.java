/*
 * Thin wrappers over Arrays.sort that sort object arrays in place, either whole or over a
 * half-open [start, end) range, in natural order or by a given Comparator.
 */
package com.elvovex.lib.array;

import java.util.Arrays;
import java.util.Comparator;

public final class ArraySort {

	public static void sort(Object[] array) {
		Arrays.sort(array);
	}

	public static void sortRange(Object[] array, int start, int end) {
		Arrays.sort(array, start, end);
	}

	public static void sortWith(Object[] array, Comparator c) {
		Arrays.sort(array, c);
	}

  public static void sortRangeWith(Object[] array, int start, int end, Comparator c) {
	  Arrays.sort(array, start, end, c);
  }
  
}
