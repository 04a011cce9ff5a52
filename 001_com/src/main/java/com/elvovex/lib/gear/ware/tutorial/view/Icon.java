/*
 * Wraps an archived image file for use as an icon. The no-argument constructor always throws, so
 * an icon can only be made from a given file.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.boot.core.media.image.ArchiveFile;
import com.elvovex.lib.boot.error.BootException2;

/**
 * A wrapper class for an icon.
 */
public class Icon {

  public Icon() {
    throw new BootException2("Default icon not available.");
  }

  public Icon(ArchiveFile icon) {
    this.icon = icon;
  }

  public ArchiveFile getIcon() {
    return icon;
  }

  private final ArchiveFile icon;

}
