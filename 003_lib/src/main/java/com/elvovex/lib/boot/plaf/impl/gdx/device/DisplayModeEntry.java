/*
 * Wraps one libGDX display mode as a page whose name, hash and equality use only width and height;
 * its label marks the mode at the front of the owner's list.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Graphics.DisplayMode;
import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.locale.Locale;

/**
 * Wraps a libGDX display mode as a page.
 */
final class DisplayModeEntry implements Page {

  final DisplayMonitor owner;

  final DisplayMode mode;

  DisplayModeEntry(DisplayMonitor owner, DisplayMode mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public String getName() {
    return getX()+"x"+getY();
  }

  @Override
  public int getX() {
    return mode.width;
  }

  @Override
  public int getY() {
    return mode.height;
  }

  /**
   * Packs height into the upper bits, so equal sizes hash alike, in line with equals ignoring
   * depth and refresh rate.
   */
  @Override
  public int hashCode() {
    return getX() ^ (getY() << 16);
  }

  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    } else if (object instanceof Page) {
      Page that = (Page) object;
      return this.getX() == that.getX() && this.getY() == that.getY();
    } else {
      return false;
    }
  }

  /**
   * Appends a double-asterisk marker when this entry is first in the owner's list, giving e.g.
   * 1920x1080 **.
   */
  public String labelFor(Locale bundle) {
    return getName() + ((owner.displayModes.indexOf(this) == 0) ? " **" : "");
  }

  @Override
  public String toString() {
    return labelFor(Locale.getDefault());
  }

}
