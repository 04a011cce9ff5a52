/*
 * Holds one icon image; the no-argument constructor always throws, so an instance needs an image
 * supplied.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.draw.ScalableImage;

public class IconHolder2 {
  
  private ScalableImage icon;

  public IconHolder2() {
    throw new RuntimeException("Default icon not available.");
  }
  public IconHolder2(ScalableImage icon) {
    this.icon = icon;
  }
  
  public ScalableImage getIcon() {
    return icon;
  }

}
