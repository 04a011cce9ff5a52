package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.api.gfx.asset.ArchiveFile;

public class IconBox {

  private final ArchiveFile icon;
  
  /** Default constructor: not supported, there is no default icon. */
  public IconBox() {
    // Always throws, so every icon box is built with an explicit icon.
    throw new BootException2("Default icon not available.");
  }
  
  /** Constructor. */
  public IconBox(ArchiveFile icon) {
    this.icon = icon;
  }
  
  public ArchiveFile getIcon() {
    return icon;
  }

}
