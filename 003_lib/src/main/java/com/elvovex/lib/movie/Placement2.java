package com.elvovex.lib.movie;

/**
 * (Internal) A placement returned by the rect packer with the rectangle to be placed within the result as well as the 
 * position with regards to the entire output rectangle.
 */
final class Placement2 {

  /** The rectangle to be placed within the atlas. */
  PackRect rect;
  
  /** Position of x for the placement in the greater atlas image. */
  int posX;
  
  /** Position of y for the placement in the greater atlas image. */
  int posY;
}
