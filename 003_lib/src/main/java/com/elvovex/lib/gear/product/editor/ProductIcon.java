/*
 * Holds an icon surface set once from ScaleSettings, which must therefore be a Surface; the
 * no-argument constructor always throws, so there is no default icon.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class ProductIcon {

  private Surface icon;
  
  public ProductIcon() {
    throw new RuntimeBootException("Default icon not available.");
  }
  
  public ProductIcon(ScaleSettings settings) {
    this.icon = settings;
  }

  public Surface getIcon() {
    return icon;
  }

}
