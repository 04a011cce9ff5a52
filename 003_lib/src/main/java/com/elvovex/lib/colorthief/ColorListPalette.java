/*
 * A palette backed by a fixed list of ARGB colors whose alpha is forced to 0xFF. Both index
 * lookups go through findNearest, and fromRows flattens a two-dimensional table row by row into
 * that list.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.color.Palettes;
import com.elvovex.lib.collection.IntList;

public final class ColorListPalette extends ColorPalette {
  
  public static final ColorListPalette blackWhite = of(new int[]{NamedColor.BLACK.getRgb(), NamedColor.WHITE.getRgb()});

  public static final ColorListPalette colorSetA = fromRows(Palettes.GRADIENT_PRESETS);

  public static final ColorListPalette colorSetB = fromRows(Palettes.PALETTE);

  private ColorListPalette() {
  }
  
  private int[] colors;

  public static ColorListPalette fromRows(int[][] rows) {
    // rows[0] is read here, so the outer array must not be empty; later rows may differ in length.
    IntList colors = new IntList(rows.length * rows[0].length);
    for (int i = 0; i < rows.length; i++) {
      int[] row = rows[i];
      for (int j = 0; j < row.length; j++) {
        colors.add(row[j]);
      }
    }
    return of(colors.toArray());
  }
  
  public static ColorListPalette of(int... colors) {
    ColorListPalette palette = new ColorListPalette();
    // The caller's array is stored and modified in place, not copied, so its entries become opaque
    // as well.
    palette.colors = colors;
    // make alpha-channel fully opaque
    for (int i = 0; i < colors.length; i++) {
      palette.colors[i] |= 0xFF << 24;
    }
    return palette;
  }
  
  @Override
  public int getIndex(int color) {
    return getIndexExact(color);
  }

  @Override
  public int getIndexExact(int color) {
    return findNearest(color);
  }

  @Override
  public int getColor(int index) {
    return colors[index];
  }

  @Override
  public int size() {
    return colors.length;
  }
  
}
