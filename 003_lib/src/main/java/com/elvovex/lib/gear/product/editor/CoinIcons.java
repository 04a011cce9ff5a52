package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.display.decor.ScaleWrapper;

/**
 * The coin image, as a full-size icon and as a small icon shown next to coin amounts in text rows.
 * Like the other icon holders, it needs the loaded image, so the no-argument constructor throws.
 */
public class CoinIcons {

  private final Surface icon;
  private final Surface smallIcon;

  public CoinIcons() {
    throw new RuntimeBootException("Default icons not available.");
  }

  public CoinIcons(ScaleSettings image) {
    this.icon = image;
    // The small icon is the same image drawn at half size.
    this.smallIcon = new ScaleWrapper(image, 0.5f);
  }

  public Surface getIcon() {
    return icon;
  }

  public Surface getSmallIcon() {
    return smallIcon;
  }

}
