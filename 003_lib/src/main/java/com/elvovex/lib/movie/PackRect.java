package com.elvovex.lib.movie;

/**
 * (Internal) A rectangle handed to the rect packer: the width and height of one image to be placed
 * within the atlas.
 */
final class PackRect {

  /** Width of the rectangle in pixels. */
  final int width;

  /** Height of the rectangle in pixels. */
  final int height;

  PackRect(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
