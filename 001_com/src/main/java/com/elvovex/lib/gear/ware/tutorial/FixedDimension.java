package com.elvovex.lib.gear.ware.tutorial;

/**
 * A Dimension2 with a width and height fixed at construction.
 */
public final class FixedDimension implements Dimension2 {

  private final int width;
  private final int height;

  public FixedDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

}
