/*
 * Orders boxes by ascending population, so iterateSplits always finds the most populated box at
 * the end of the list.
 */
package com.elvovex.lib.colorthief;

import java.util.Comparator;

class PopulationComparator implements Comparator {

	public int compareCount(ColorBox a, ColorBox b) {
		return a.population(false) - b.population(false);
	}

	@Override
	public int compare(Object a, Object b) {
		return compareCount((ColorBox)a, (ColorBox)b);
	}
}
