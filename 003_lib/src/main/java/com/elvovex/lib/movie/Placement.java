package com.elvovex.lib.movie;

/**
 * Stores location, size, and other specifications for one animation cell in a movie.
 * It comes with the concept of the source from the tile sheet as well as the destination
 * location, scaling, color tinting and other options.
 */
public final class Placement implements Comparable {

  ///////////////////////////////////////////////
  // storage
  ///////////////////////////////////////////////

  // time of display in sprite
  int start;
  /**
   * Length in the same time unit as start; the cell runs from start to start + length.
   */
  int length;

  // unit placement on screen
  short x1;
  short y1;
  
  // unit target size on screen
  short targetWidth;
  /**
   * Positions and sizes are cast to short in the constructor, so values outside the short range
   * wrap.
   */
  short targetHeight;

  // unit source position on frame
  short x0;
  short y0;

  // unit source size on frame
  short width;
  short height;

  // color tint (0xaarrggbb)
  // note: -1 means use default color
  int color;
  
  // saturation (-1: use default)
  public byte saturation;
  
  /**
   * Bits 6-7 hold the blend mode and bit 5 is tested by isFlagged.
   */
  public byte flags;

  ///////////////////////////////////////////////
  // construct
  ///////////////////////////////////////////////

  Placement(int start, int length) {
    this(start, length, 0, 0, 0, 0, 0, 0, 0, 0, 0);
  }

  public Placement(int start, int length, int x1, int y1, int x0, int y0, int width, int height) {
    // This form passes width and height as both the source and the target size.
    this(start, length, x1, y1, width, height, x0, y0, width, height, -1);
  }

  public Placement(int start, int length, int x1, int y1, int tw, int th, int x0, int y0, int width, int height) {
    this(start, length, x1, y1, tw, th, x0, y0, width, height, -1);
  }

  public Placement(int start, int length, int x1, int y1, int tw, int th, int x0, int y0, int width, int height, int color) {
    this(start, length, x1, y1, tw, th, x0, y0, width, height, color, (byte)-1);
  }

  public Placement(int start, int length, int x1, int y1, int tw, int th, int x0, int y0, int width, int height, int color, byte saturation) {
    this(start, length, x1, y1, tw, th, x0, y0, width, height, color, saturation, (byte)0);
  }

  public Placement(int start, int length, int x1, int y1, int tw, int th, int x0, int y0, int width, int height, int color, byte saturation, byte flags) {
    this.start = start;
    this.length = length;

    this.x1 = (short)x1;
    this.y1 = (short)y1;
    
    this.targetWidth = (short)tw;
    this.targetHeight = (short)th;

    this.x0 = (short)x0;
    this.y0 = (short)y0;

    this.width = (short)width;
    this.height = (short)height;
    
    this.color = color;
    this.saturation = saturation; 
    this.flags = flags;
  }

  ///////////////////////////////////////////////
  // access
  ///////////////////////////////////////////////

  public boolean isEmpty() {
    // A zero-area source or a fully transparent color of 0 counts as empty; -1, the default color,
    // does not.
    return (width == 0) || (height == 0) || (color == 0);
  }

  public int getStart() {
    return start;
  }

  public int getLength() {
    return length;
  }
  
  public boolean hasSameTarget(Placement placement) {
    return (x1 == placement.x1) && (y1 == placement.y1) && (targetWidth == placement.targetWidth) && (targetHeight == placement.targetHeight);
  }

  public short getX1() {
    return x1;
  }

  public short getY1() {
    return y1;
  }

  public short getTargetWidth() {
    return targetWidth;
  }

  public short getTargetHeight() {
    return targetHeight;
  }
  
  public boolean isFlagged() {
    return (flags & 0x20) != 0x00;
  }
  
  public int getFlagBit() {
    return (flags & 0x20) != 0x00 ? 1 : 0;
  }
  
  public boolean hasSameSource(Placement placement) {
    return (x0 == placement.x0) && (y0 == placement.y0) && (width == placement.width) && (height == placement.height);
  }

  /**
   * Returns the x-coordinate of the cell's top left location in the sprite's frame.
   */
  public short getX0() {
    return x0;
  }

  /**
   * Returns the y-coordinate of the cell's top left location in the sprite's frame.
   */
  public short getY0() {
    return y0;
  }

  /**
   * Returns the width of one cell in the sprite's frame.
   */
  public short getWidth() {
    return width;
  }

  /**
   * Returns the height of one cell in the sprite's frame.
   */
  public short getHeight() {
    return height;
  }

  /**
   * Returns the color multiplier for this placement or -1 if no color multiplier.
   */
  public int getColor() {
    return color;
  }

  /**
   * Returns the saturation value for this placement or -1 for the default.
   */
  public byte getSaturation() {
    return saturation;
  }

  public byte getFlags() {
    return flags;
  }

  public BlendMode getBlendMode() {
    // Values 1 and 2 map to ADD_COLOR and ADD, which differs from the order of the index values
    // below.
    switch ((flags >> 6) & 0x03) {
      case 0:
        return BlendMode.DEF;
      case 1:
        return BlendMode.ADD_COLOR;
      case 2:
        return BlendMode.ADD;
      case 3:
        return BlendMode.ADD_SHADE;
    }
    // unknown
    return BlendMode.DEF;
  }

  /**
   * Returns BlendMode ordinals: bits 1 give 2 (ADD_COLOR) and bits 2 give 1 (ADD).
   */
  public int getBlendModeIndex() {
    switch ((flags >> 6) & 0x03) {
      case 0:
        return 0;
      case 1:
        return 2;
      case 2:
        return 1;
      case 3:
        return 3;
    }
    // unknown
    return 0;
  }

  /**
   * The inverse of getBlendMode; the result is already shifted into bits 6-7 and ORs into flags.
   */
  public static int toBits(BlendMode mode) {
    switch (mode) {
      case DEF:
        return 0x00 << 6;
      case ADD:
        return 0x02 << 6;
      case ADD_COLOR:
        return 0x01 << 6;
      case ADD_SHADE:
        return 0x03 << 6;
    }    
    // unknown
    return 0x00 << 6;
  }
  
  ///////////////////////////////////////////////
  // comparison
  ///////////////////////////////////////////////

  public int compareTo(Object object) {
    // Orders by start ascending, then by longer length first when starts match.
    if ((object instanceof Placement)) {
      Placement other = (Placement) object;
      if (start == other.start) {
        // same start
        if (length == other.length) {
          return 0;
        }
        else if (length > other.length) {
          return -1;
        }
        else {
          return 1;
        }
      }
      else if (start < other.start) {
        return -1;
      }
      else {
        return +1;
      }
    }

    // it is smaller, i.e. displayed before the other
    return -1;
  }

  public int hashCode() {
    // Identity equality is kept, so two cells with identical fields are still distinct and
    // compareTo can return 0 where equals is false.
    return super.hashCode();
  }

  public boolean equals(Object object) {
    return super.equals(object);
  }

}
