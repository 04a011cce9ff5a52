/*
 * Describes an axis-aligned box of quantized RGB space. Its inclusive per-channel bounds index
 * into a shared histogram owned by MedianCut. The box lazily computes and caches three values from
 * its bounds and the histogram: its volume in bins, its pixel population, and the average color of
 * the pixels inside it. Copies share the same histogram array but start with empty caches.
 */
package com.elvovex.lib.colorthief;

class ColorBox {

	/**
	 * Inclusive bounds on the 5-bit channel scale (0..31) that MedianCut uses. cutBox writes to
	 * them directly on fresh copies.
	 */
	int minR, maxR, minG, maxG, minB, maxB;

	private final int[] histogram;

	private int[] averageColor;
	private Integer volumeCache;
	private Integer populationCache;

	ColorBox(int minR, int maxR, int minG, int maxG, int minB, int maxB,
			int[] histogram) {
		this.minR = minR;
		this.maxR = maxR;
		this.minG = minG;
		this.maxG = maxG;
		this.minB = minB;
		this.maxB = maxB;
		this.histogram = histogram;
	}

	@Override
	public String toString() {
		return "r1: " + minR + " / r2: " + maxR + " / g1: " + minG + " / g2: "
				+ maxG + " / b1: " + minB + " / b2: " + maxB;
	}

	/**
	 * Without force, the cached value is returned even if the bound fields have changed since it
	 * was computed. For example, bounds r 0..1, g 0..0 and b 2..5 give 2*1*4 = 8 bins.
	 */
	int volume(boolean force) {
		if (volumeCache == null || force) {
			volumeCache = (maxR - minR + 1) * (maxG - minG + 1)
					* (maxB - minB + 1);
		}

		return volumeCache;
	}

	int population(boolean force) {
		if (populationCache == null || force) {
			int sum = 0;

			for (int i = minR; i <= maxR; i++) {
				for (int j = minG; j <= maxG; j++) {
					for (int k = minB; k <= maxB; k++) {
						final int index = MedianCut.index(i, j, k);
						sum += histogram[index];
					}
				}
			}

			populationCache = sum;
		}

		return populationCache;
	}

	final ColorBox copy() {
		return new ColorBox(minR, maxR, minG, maxG, minB, maxB, histogram);
	}

	final int[] average(boolean force) {
		if (averageColor == null || force) {
			int totalPopulation = 0;
			int sumR = 0;
			int sumG = 0;
			int sumB = 0;

			for (int i = minR; i <= maxR; i++) {
				for (int j = minG; j <= maxG; j++) {
					for (int k = minB; k <= maxB; k++) {
						int index = MedianCut.index(i, j, k);
						int histoSum = histogram[index];
						totalPopulation += histoSum;
						// Each bin spans 8 channel values, so (i + 0.5) * 8 is the bin centre on
						// the 0..255 scale. For example, bin 3 maps to 28. The compound assignment
						// narrows the double result back to int.
						sumR += histoSum * (i + 0.5) * 8;
						sumG += histoSum * (j + 0.5) * 8;
						sumB += histoSum * (k + 0.5) * 8;
					}
				}
			}

			if (totalPopulation > 0) {
				averageColor = new int[] {sumR / totalPopulation,
						sumG / totalPopulation, sumB / totalPopulation,};
			} else {
				// An empty box falls back to its geometric centre. For example, minR 2 and maxR 5
				// give 8 * 8 / 2 = 32.
				averageColor = new int[] {8 * (minR + maxR + 1) / 2, 8
						* (minG + maxG + 1) / 2, 8 * (minB + maxB + 1) / 2,};
			}
		}

		return averageColor;
	}
}
