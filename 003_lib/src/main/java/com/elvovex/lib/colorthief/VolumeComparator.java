package com.elvovex.lib.colorthief;

import java.util.Comparator;

class VolumeComparator implements Comparator {

	/**
	 * Orders boxes by population times volume, smallest first. The product is computed in long to
	 * avoid int overflow. When populations are equal, volume alone decides.
	 */
	public int compareVolume(ColorBox a, ColorBox b) {
		int aCount = a.population(false);
		int bCount = b.population(false);
		int aVolume = a.volume(false);
		int bVolume = b.volume(false);

		// If count is the same, sort by volume
		if (aCount == bCount) {
			return aVolume - bVolume;
		} else {
			// Otherwise sort by products
			return Long.compare((long) aCount * (long) aVolume, (long) bCount * (long) bVolume);
		}
	}

	@Override
	public int compare(Object a, Object b) {
		return compareVolume((ColorBox)a, (ColorBox)b);
	}
}
