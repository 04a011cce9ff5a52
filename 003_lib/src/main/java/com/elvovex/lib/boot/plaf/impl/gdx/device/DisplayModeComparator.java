/*
 * Orders display mode entries so that the owner's current mode, held at index 0 of its list, comes
 * first. The rest ascend by width, then height, then bits per pixel, then refresh rate.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import java.util.Comparator;

/**
 * Compares two libGDX display modes.
 */
class DisplayModeComparator implements Comparator {

  final DisplayMonitor owner;

  DisplayModeComparator(DisplayMonitor owner) {
    this.owner = owner;
  }

  /**
   * Identity against the owner's first entry is checked before any field, so the current mode
   * leads whatever its size; e.g. 1280x720 sorts before 1920x1080, and two 1920x1080 modes at 60
   * and 75 Hz sort by rate.
   */
  public int compareModes(DisplayModeEntry mode1, DisplayModeEntry mode2) {
    // make sure current is first
    if (mode1 == owner.displayModes.get(0)) {
      return -1;
    } else if (mode2 == owner.displayModes.get(0)) {
      return 1;
    } else {
      if (mode1.mode.width < mode2.mode.width) {
        return -1;
      } else if (mode1.mode.width == mode2.mode.width) {
        if (mode1.mode.height < mode2.mode.height) {
          return -1;
        } else if (mode1.mode.height == mode2.mode.height) {
          if (mode1.mode.bitsPerPixel < mode2.mode.bitsPerPixel) {
            return -1;
          } else if (mode1.mode.bitsPerPixel > mode2.mode.bitsPerPixel) {
            return 1;
          } else {
            if (mode1.mode.refreshRate < mode2.mode.refreshRate) {
              return -1;
            } else if (mode1.mode.refreshRate > mode2.mode.refreshRate) {
              return 1;
            } else {
              // same
              return 0;
            }
          }
        } else {
          return 1;
        }
      } else {
        return 1;
      }
    }
  }

  @Override
  public int compare(Object item1, Object item2) {
    return compareModes((DisplayModeEntry)item1, (DisplayModeEntry)item2);
  }

}
