package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * Four equal icons cut from one horizontal strip, left to right. Like the other icon holders, it
 * needs the loaded image, so the no-argument constructor throws.
 */
public class QuadIcon {

  private final Surface firstPart;
  private final Surface secondPart;
  private final Surface thirdPart;
  private final Surface fourthPart;

  public QuadIcon() {
    throw new RuntimeBootException("Default icons not available.");
  }

  public QuadIcon(ScaleSettings strip) {
    int width = strip.getWidth() / 4;
    int height = strip.getHeight();
    firstPart = new OffsetPanel(strip, width * 0, 0, width, height);
    secondPart = new OffsetPanel(strip, width * 1, 0, width, height);
    thirdPart = new OffsetPanel(strip, width * 2, 0, width, height);
    fourthPart = new OffsetPanel(strip, width * 3, 0, width, height);
  }

  public Surface getFirstPart() {
    return firstPart;
  }

  public Surface getSecondPart() {
    return secondPart;
  }

  public Surface getThirdPart() {
    return thirdPart;
  }

  public Surface getFourthPart() {
    return fourthPart;
  }

}
