/*
 * A median-cut quantizer over 15-bit packed colors. The constructor counts pixels per packed
 * color. quantize then repeatedly splits the shallowest box that still holds two or more distinct
 * colors: it sorts the box's entries along its widest field and cuts at the pixel-weighted median,
 * until maxColors boxes exist or none can be split. buildPalette writes each box's weighted mean
 * into red, green and blue, and rewrites histogram into a packed-color-to-box-index table, so a
 * second quantize call would treat those indices as counts.
 */
package com.elvovex.lib.colorthief;

class MedianCutQuantizer {

  /**
   * Holds pixel counts until buildPalette runs and box indices afterwards; MedianCutPalette reads
   * it directly.
   */
  int[] histogram;
  /**
   * Lists the distinct packed colors present; each box owns a contiguous range lower..upper of
   * this array.
   */
  private int[] sortedIndex;
  private ColorBox2[] boxes;
  byte[] red;
  byte[] green;
  byte[] blue;

  MedianCutQuantizer(int[] pixels, int width, int height) {
    // There is one slot per packed color, and pixels must hold at least width * height entries.
    histogram = new int[32768]; // 2^(3*5)
    for (int i = 0; i < width * height; ++i) {
      final int colorIndex = packColor(pixels[i]);
      histogram[colorIndex] += 1;
    }
  }

  final int packColor(int color) {
    // Keeps the top five bits of each of the low three bytes: the lowest byte goes to bits 10–14,
    // the second to bits 5–9 and the third to bits 0–4. Example: 0xFF8040C0 packs to
    // (24<<10)|(8<<5)|16 = 0x6110, and alpha is dropped.
    final int r = (color & 0x000000F8) << 7;
    final int g = (color & 0x0000F800) >> 6;
    final int b = (color & 0x00F80000) >> 19;
    return r | g | b;
  }

  /**
   * blueOf, greenOf and redOf read back bits 0–4, 5–9 and 10–14 respectively, each as a multiple
   * of 8 from 0 to 248.
   */
  private int blueOf(int color) {
    return (color & 0x1F) << 3;
  }

  private int greenOf(int color) {
    return (color >> 2) & 0x000000F8;
  }

  private int redOf(int color) {
    return (color >> 7) & 0x000000F8;
  }

  void quantize(int maxColors) {
    int edgeLevel = 0;

    // At most 256 boxes fit, so maxColors must not exceed 256.
    boxes = new ColorBox2[256];
    sortedIndex = new int[32768];

    int k = 0;
    final ColorBox2 initialBox = new ColorBox2();
    int j = 0;
    // Scanning in ascending order leaves sortedIndex already sorted for the initial box, which
    // covers every nonempty slot.
    for (int i = 0; i <= 32767; i++) {
      if (histogram[i] != 0) {
        sortedIndex[j++] = i;
        initialBox.count += histogram[i];
      }
    }
    initialBox.lower = 0;
    initialBox.upper = j - 1;
    initialBox.level = 0;

    computeBounds(initialBox);
    boxes[k++] = initialBox;

    while (k < maxColors) {
      int maxLevel = 255;
      int maxLevelBox = -1;

      // find the splittable box with the lowest level
      for (int n = 0; n < k; n++) {
        // A box with lower == upper holds a single distinct color and cannot be split. The strict
        // < keeps the earliest box among equal levels, so boxes are split level by level.
        if (boxes[n].lower != boxes[n].upper && boxes[n].level < maxLevel) {
          maxLevel = boxes[n].level;
          maxLevelBox = n;
        }
      }

      // No splittable box remains, so fewer than maxColors boxes are produced.
      if (maxLevelBox == -1) {
        break;
      }

      ColorBox2 ccbox = boxes[maxLevelBox];

      int rwidth = ccbox.rmax - ccbox.rmin;
      int gwidth = ccbox.gmax - ccbox.gmin;
      int bwidth = ccbox.bmax - ccbox.bmin;

      // The three tests pick the widest range. When widths tie, a later test overwrites the
      // choice, so all-equal widths choose 2.
      if (rwidth >= gwidth && rwidth >= bwidth) {
        edgeLevel = 0;
      }
      if (gwidth >= rwidth && gwidth >= bwidth) {
        edgeLevel = 1;
      }
      if (bwidth >= rwidth && bwidth >= gwidth) {
        edgeLevel = 2;
      }

      // Rotating puts the chosen field in the most significant bits, so a plain integer sort
      // orders by that field first. Restoring afterwards keeps the values usable as histogram
      // indices.
      rotateChannels(sortedIndex, ccbox.lower, ccbox.upper, edgeLevel);
      quickSort(sortedIndex, ccbox.lower, ccbox.upper);
      restoreChannels(sortedIndex, ccbox.lower, ccbox.upper, edgeLevel);

      int w = 0;
      int kl = ccbox.lower;
      int colorIndex = 0;
      // Entries are added in sorted order until their pixel total reaches half the box. Stopping
      // before upper leaves at least one entry for the second part. Example: counts 5, 1, 4 (total
      // 10) stop after the first entry, giving parts of 5 and 5.
      for (; (kl <= ccbox.upper - 1) && (w < ccbox.count / 2); w += histogram[colorIndex], kl += 1) {
        colorIndex = sortedIndex[kl];
      }

      int kk = kl;
      // create new box
      final ColorBox2 newBox = new ColorBox2();
      newBox.lower = ccbox.lower;
      newBox.upper = kk - 1;
      newBox.count = w;
      newBox.level = ccbox.level + 1;
      computeBounds(newBox);
      // The lower part takes the split box's slot, and the upper part (the reused ccbox) is
      // appended; both are one level deeper.
      boxes[maxLevelBox] = newBox;

      // update the old
      ccbox.lower = kk;
      ccbox.count = ccbox.count - w;
      ccbox.level = newBox.level;
      computeBounds(ccbox);
      boxes[k++] = ccbox;
    }

    // Only the first k boxes are used, and k can be less than maxColors.
    buildPalette(histogram, k);
  }

  void computeBounds(ColorBox2 box) {

    int rmax, gmax, bmax;
    rmax = gmax = bmax = 0;
    int rmin, gmin, bmin;
    rmin = gmin = bmin = 255;

    // Minimums start at 255 and maximums at 0, so the first entry sets both. rmin/rmax receive the
    // range of bits 0–4, gmin/gmax bits 5–9 and bmin/bmax bits 10–14, matching the field each
    // edgeLevel rotation puts on top.
    for (int k = box.lower; k <= box.upper; k++) {
      final int transformedColorIndex = sortedIndex[k];
      final int b = blueOf(transformedColorIndex);
      final int g = greenOf(transformedColorIndex);
      final int r = redOf(transformedColorIndex);

      if (b > rmax) {
        rmax = b;
      }
      if (b < rmin) {
        rmin = b;
      }

      if (g > gmax) {
        gmax = g;
      }
      if (g < gmin) {
        gmin = g;
      }

      if (r > bmax) {
        bmax = r;
      }
      if (r < bmin) {
        bmin = r;
      }
    }

    box.rmin = rmin;
    box.rmax = rmax;
    box.gmin = gmin;
    box.gmax = gmax;
    box.bmin = bmin;
    box.bmax = bmax;
  }

  void buildPalette(int[] hist, int nColors) {
    red = new byte[256];
    green = new byte[256];
    blue = new byte[256];

    for (int k = 0; k < nColors; k++) {
      final ColorBox2 cube = boxes[k];

      float rm = 0.f, gm = 0.f, bm = 0.f;

      for (int i = cube.lower; i <= cube.upper; i++) {
        final int colorIndex = sortedIndex[i];
        bm += (float) blueOf(colorIndex) * hist[colorIndex];
        gm += (float) greenOf(colorIndex) * hist[colorIndex];
        rm += (float) redOf(colorIndex) * hist[colorIndex];
      }
      // count is the box's pixel total, so these are pixel-weighted means of each field.
      bm /= cube.count;
      gm /= cube.count;
      rm /= cube.count;

      // Each mean is truncated, then scaled by 255/248, which stretches 248 to 255; for example,
      // 128 becomes 32640/248 = 131.
      int b = (int) bm;
      int g = (int) gm;
      int r = (int) rm;

      // normalize colors to 0-255 scale
      b = 255 * b / 0xF8;
      g = 255 * g / 0xF8;
      r = 255 * r / 0xF8;

      // red receives the bits 0–4 mean, which packColor took from bits 19–23, so
      // MedianCutPalette's shift by 16 returns it to that byte. blue likewise gets the bits 10–14
      // mean, which comes from the lowest byte.
      red[k] = (byte) b;
      green[k] = (byte) g;
      blue[k] = (byte) r;

    }

    for (int k = 0; k < nColors; k++) {

      final ColorBox2 cube = boxes[k];

      for (int i = cube.lower; i <= cube.upper; i++) {
        // Counts are overwritten with box indices, turning histogram into the lookup table used by
        // getIndexExact; packed colors not in the image keep 0.
        hist[sortedIndex[i]] = k;
      }

    }

  } // buildPalette

  void rotateChannels(int[] values, int begin, int end, int level) {
    // Level 0 moves bits 0–4 to the top and shifts the rest down. Level 1 swaps the fields at bits
    // 5–9 and 10–14. Level 2 needs no change because bits 10–14 are already on top.
    switch (level) {
      case 0:
        for (int index = begin; index <= end; index++) {
          final int v = values[index];
          values[index] = ((v & 0x001F) << 10) | (v >> 5);
        }
        break;
      case 1:
        for (int index = begin; index <= end; index++) {
          final int v = values[index];
          values[index] = ((v >> 5 & 0x001F) << 10) | ((v >> 10) << 5) | (v & 0x001F);
        }
        break;
    }
  }

  void restoreChannels(int[] values, int begin, int end, int level) {
    switch (level) {
      case 0:
        for (int index = begin; index <= end; ++index) {
          final int v = values[index];
          // This is the inverse of the level 0 rotation; the level 1 swap is its own inverse.
          values[index] = ((v & 0x03FF) << 5) | (v >> 10);
        }
        break;
      case 1:
        for (int index = begin; index <= end; ++index) {
          final int v = values[index];
          values[index] = ((v >> 5 & 0x001F) << 10) | ((v >> 10) << 5) | (v & 0x001F);
        }
        break;
    }
  }

  /**
   * An ascending, in-place quicksort of values[begin..end] inclusive, using the middle element as
   * pivot and a two-pointer partition. After the scan right < left, and each side is sorted
   * recursively.
   */
  void quickSort(int[] values, int begin, int end) {

    final int pivot;
    int left = begin;
    int right = end;

    if (end > begin) {

      pivot = values[(begin + end) / 2];

      while (left <= right) {
        // The bound checks keep both scans inside begin..end even when no element stops them.
        while ((left < end) && (values[left] < pivot)) {
          ++left;
        }
        while ((right > begin) && (values[right] > pivot)) {
          --right;
        }
        if (left <= right) {
          // swap
          final int temp = values[left];
          values[left] = values[right];
          values[right] = temp;
          left++;
          right--;
        }
      }

      if (begin < right) {
        quickSort(values, begin, right);
      }

      if (left < end) {
        quickSort(values, left, end);
      }
    }
  }
  
}
