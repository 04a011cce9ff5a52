/*
 * Finds positions in arrays: sorted ints go through Arrays.binarySearch, and object arrays are
 * scanned linearly with two nulls counting as equal.
 */
package com.elvovex.lib.array;

import java.util.Arrays;

public final class ArraySearch {
	
  public static int binarySearch(int[] sortedInts, int index) {
    return Arrays.binarySearch(sortedInts, index);
  }

  public static int indexOf(Object[] array, Object obj) {
    for (int i = 0; i < array.length; i++) {
      if (ArrayUtil.equalsNullSafe(array[i], obj)) {
        return i;
      }
    }
    return -1;
  }

}
