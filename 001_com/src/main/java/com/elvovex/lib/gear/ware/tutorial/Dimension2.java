package com.elvovex.lib.gear.ware.tutorial;

/**
 * A dimension with a width and a height.
 */
public interface Dimension2 {
  
  int getWidth();
  
  int getHeight();
  
}
