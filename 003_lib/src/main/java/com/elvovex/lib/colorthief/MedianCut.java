/*
 * Implements median-cut quantization. Pixels are binned into a 32x32x32 histogram, and one
 * bounding box is built around them. Boxes are repeatedly split near the median of their longest
 * axis. The first phase splits by population until 75% of the target count is reached. The second
 * phase splits by population times volume. All boxes share the one histogram, and the final list
 * is ordered from largest to smallest under the volume comparator.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.ObjectList;

import java.util.Comparator;

final class MedianCut {
	/**
	 * Packs three 5-bit coordinates into one histogram slot. For example, (1, 2, 3) gives 1024 +
	 * 64 + 3 = 1091.
	 */
	static int index(int r, int g, int b) {
		return (r << (2 * sigbits)) + (g << sigbits) + b;
	}

	/** Significant bits per color channel. */
	private static final int sigbits = 5;

	/** Shift to reduce a channel value to its significant bits. */
	private static final int rshift = 8 - sigbits;

	/**
	 * 2^15 = 32768 bins, one for each quantized color.
	 */
	private static final int histogramSize = 1 << (3 * sigbits);
	/**
	 * The number of bins along one axis. It sizes the per-axis partial-sum arrays in splitBox.
	 */
	private static final int vboxSize = 1 << sigbits;

	/**
	 * Returns null for an empty pixel list, or when maxcolors lies outside 2..256.
	 */
	static ColorSet quantize(int[][] colors, int maxcolors) {
		// short-circuit
		if (colors.length == 0 || maxcolors < 2 || maxcolors > 256) {
			return null;
		}

		// get the beginning vbox from the colors
		int[] histogram = histogram(colors);

		ColorBox vbox = boundingBox(colors, histogram);

		ObjectList boxes = new ObjectList(maxcolors);
		boxes.add(vbox);

		// round up
		int fractByPopulations = MathUtil.ceil(0.75f * maxcolors);

		// Loop through the first box based on count till we have 75% of maxcolors or we have
		// no more boxes to split, sorted by population
		iterateSplits(boxes, countComparator, fractByPopulations, histogram);

		// Re-sort by the product of pixel occupancy times the size in color space
		boxes.sort(volumeComparator);

		// Next, only if needed, split further by (population * volume) till we have maxcolors boxes
		if (maxcolors > boxes.size()) {
			iterateSplits(boxes, volumeComparator, maxcolors, histogram);
		}

		// The list is sorted ascending at this point, so reversing it puts the highest-ranked
		// boxes first.
		boxes.reverse();

		var set = new ColorSet();
		int length = boxes.size();
		for (int i = 0; i < length; i++) {
			set.add((ColorBox) boxes.get(i));
		}
		return set;
	}

	private static int[] histogram(int[][] pixels) {
		final int[] histogram = new int[histogramSize];

		for (final int[] pixel : pixels) {
			// Shifting right by 3 maps 0..255 onto 0..31.
			int r = pixel[0] >> rshift;
			int g = pixel[1] >> rshift;
			int b = pixel[2] >> rshift;
			int index = index(r, g, b);
			histogram[index]++;
		}

		return histogram;
	}

	private static ColorBox boundingBox(int[][] pixels, int[] histogram) {
		// The minimums start above any 5-bit value, so the first pixel replaces them.
		int rmin = 1000000, rmax = 0;
		int gmin = 1000000, gmax = 0;
		int bmin = 1000000, bmax = 0;

		for (final int[] pixel : pixels) {
			int r = pixel[0] >> rshift;
			int g = pixel[1] >> rshift;
			int b = pixel[2] >> rshift;
			if (r < rmin) {
				rmin = r;
			}
			if (r > rmax) {
				rmax = r;
			}
			if (g < gmin) {
				gmin = g;
			}
			if (g > gmax) {
				gmax = g;
			}
			if (b < bmin) {
				bmin = b;
			}
			if (b > bmax) {
				bmax = b;
			}
		}

		return new ColorBox(rmin, rmax, gmin, gmax, bmin, bmax, histogram);
	}

	/**
	 * A zero-population box yields null. A box holding one pixel yields a copy plus null, meaning
	 * no split.
	 */
	private static ColorBox[] splitBox(int[] histogram, ColorBox vbox) {
		if (vbox.population(false) == 0) {
			return null;
		} else if (vbox.population(false) == 1) {
			return new ColorBox[] {vbox.copy(), null};
		}

		final int rw = vbox.maxR - vbox.minR + 1;
		final int gw = vbox.maxG - vbox.minG + 1;
		final int bw = vbox.maxB - vbox.minB + 1;
		// Picks the longest axis. On ties, red wins over green, and green wins over blue.
		final int maxw = MathUtil.max(rw, gw, bw);

		int total = 0;

		// Indexed by coordinate along the chosen axis. Slots outside the box stay at -1.
		final int[] partialsum = new int[vboxSize];
		ArrayUtil.fillInts(partialsum, -1); // -1 = not set / invalid

		final int[] lookaheadsum = new int[vboxSize];
		ArrayUtil.fillInts(lookaheadsum, -1); // -1 = not set / invalid

		if (maxw == rw) {
			for (int i = vbox.minR; i <= vbox.maxR; i++) {
				int sum = 0;
				for (int j = vbox.minG; j <= vbox.maxG; j++) {
					for (int k = vbox.minB; k <= vbox.maxB; k++) {
						int index = index(i, j, k);
						sum += histogram[index];
					}
				}
				total += sum;
				// Cumulative pixel count over every slice up to and including i.
				partialsum[i] = total;
			}
		} else if (maxw == gw) {
			for (int i = vbox.minG; i <= vbox.maxG; i++) {
				int sum = 0;
				for (int j = vbox.minR; j <= vbox.maxR; j++) {
					for (int k = vbox.minB; k <= vbox.maxB; k++) {
						int index = index(j, i, k);
						sum += histogram[index];
					}
				}
				total += sum;
				partialsum[i] = total;
			}
		} else { // maxw == bw
			for (int i = vbox.minB; i <= vbox.maxB; i++) {
				int sum = 0;
				for (int j = vbox.minR; j <= vbox.maxR; j++) {
					for (int k = vbox.minG; k <= vbox.maxG; k++) {
						int index = index(j, k, i);
						sum += histogram[index];
					}
				}
				total += sum;
				partialsum[i] = total;
			}
		}

		for (int i = 0; i < vboxSize; ++i) {
			if (partialsum[i] != -1) {
				// The number of pixels strictly beyond slice i, defined only for slices inside the
				// box.
				lookaheadsum[i] = total - partialsum[i];
			}
		}

		return maxw == rw ? cutBox('r', vbox, partialsum, lookaheadsum, total) : maxw == gw ? cutBox('g', vbox, partialsum, lookaheadsum, total) : cutBox('b', vbox, partialsum, lookaheadsum, total);
	}

	/**
	 * Finds the first slice whose cumulative count exceeds half the total. It then moves the cut
	 * into the wider remaining side.
	 */
	private static ColorBox[] cutBox(char dim, ColorBox vbox, int[] partialsum, int[] lookaheadsum,
			int total) {
		final int vboxDim0, vboxDim1;
		if (dim == 'r') {
			vboxDim0 = vbox.minR;
			vboxDim1 = vbox.maxR;
		} else if (dim == 'g') {
			vboxDim0 = vbox.minG;
			vboxDim1 = vbox.maxG;
		} else { // dim == 'b'
			vboxDim0 = vbox.minB;
			vboxDim1 = vbox.maxB;
		}

		int left;
		int right;
		ColorBox vbox1 = null;
		ColorBox vbox2 = null;

		for (int i = vboxDim0; i <= vboxDim1; i++) {
			if (partialsum[i] > total / 2) {
				var vbox1_ = vbox.copy();
				var vbox2_ = vbox.copy();
				left = i - vboxDim0;
				right = vboxDim1 - i;

				int d2;
				// For example, with a range of 0..10 and i = 3, left is 3 and right is 7, so d2 =
				// min(9, 3 + 3) = 6. With i = 8, left is 8 and right is 2, so d2 = max(0, 8 - 1 -
				// 4) = 3.
				if (left <= right) {
					d2 = MathUtil.min(vboxDim1 - 1, i + right / 2);
				} else {
					d2 = MathUtil.max(vboxDim0, (int) (i - 1 - left / 2.0));
				}

				// avoid 0-count boxes
				while (d2 < 0 || partialsum[d2] <= 0) {
					d2++;
				}

				int count2 = lookaheadsum[d2];

				// When nothing lies beyond d2, the second box would be empty, so the cut steps
				// back while the previous slice still holds pixels.
				while (count2 == 0 && d2 > 0 && partialsum[d2 - 1] > 0) {
					d2--;
					count2 = lookaheadsum[d2];
				}

				// set dimensions
				if (dim == 'r') {
					// The first box keeps slices up to and including d2. The second box starts at
					// d2 + 1.
					vbox1_.maxR = d2;
					vbox2_.minR = d2 + 1;
				} else if (dim == 'g') {
					vbox1_.maxG = d2;
					vbox2_.minG = d2 + 1;
				} else { // dim == 'b'
					vbox1_.maxB = d2;
					vbox2_.minB = d2 + 1;
				}

				vbox1 = vbox1_;
				vbox2 = vbox2_;
				return new ColorBox[] {vbox1, vbox2};
			}
		}

		throw new RuntimeException("VBox can't be cut");
	}

	/**
	 * Repeatedly takes the last box, which is the largest under the ascending sort, splits it and
	 * sorts again. Stops when target boxes exist or after 1000 iterations. The counter advances
	 * on every iteration.
	 */
	private static void iterateSplits(ObjectList samples, Comparator comparator,
			int target, int[] histogram) {
		int n_iterations = 0;

		while (n_iterations < 1000) {
			var vbox = (ColorBox) samples.get(samples.size() - 1);

			// A zero-population largest box is not split. The loop re-sorts and still spends one
			// iteration.
			if (vbox.population(false) == 0) {
				samples.sort(comparator);
				n_iterations++;
				continue;
			}

			samples.removeAt(samples.size() - 1);

			final ColorBox[] boxes = splitBox(histogram, vbox);
			final var vbox1 = boxes[0];
			final var vbox2 = boxes[1];

			if (vbox1 == null) {
				throw new RuntimeException("vbox1 not defined; shouldn't happen!");
			}

			samples.add(vbox1);

			// The second box is null only for a single-pixel box, and then the list size does not
			// grow.
			if (vbox2 != null) {
				samples.add(vbox2);
			}

			samples.sort(comparator);

			// Checked after sorting, so on exit the list is already ordered by the comparator.
			if (samples.size() >= target) {
				break;
			}
			n_iterations++;
		}
	}

	private static final Comparator countComparator = new PopulationComparator();
	private static final Comparator volumeComparator = new VolumeComparator();
}
