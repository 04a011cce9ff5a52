package com.elvovex.lib.colorthief;

/**
 * A box covers sortedIndex entries lower..upper inclusive. When lower == upper it holds one color
 * and cannot be split.
 */
class ColorBox2 {

    int lower; // index of the first color in the sort array
    int upper; // index of the last color in the sort array
    int count = 0; // number of pixels represented by this box
    int level; // k-d tree level where this box is at
    int rmin, rmax;
    int gmin, gmax;
    int bmin, bmax;

    @Override
    public String toString() {
      return "lower="+lower+" upper="+upper+" count="+count+" level="+level+" rmin="+rmin+" rmax="+rmax+" gmin="+gmin+" gmax="+gmax+" bmin="+bmin+" bmax="+bmax+"";
    }
    
}
