package com.elvovex.lib.boot.control.tool.layout.display;

/**
 * Abstract implementation of the Margins interface that provides common methods.
 * Subclasses must implement the abstract methods to provide their specific margin values.
 *
 */
public abstract class AbstractMargins implements Margins {

    protected AbstractMargins() {}

    @Override
    public final boolean hasLeft() {
        // A margin is present when it is non-zero, negative values included.
        return getLeft() != 0;
    }

  @Override
  public final boolean hasRight() {
    return getRight() != 0;
  }

  @Override
  public final boolean hasTop() {
    return getTop() != 0;
  }

  @Override
  public final boolean hasBottom() {
    return getBottom() != 0;
  }

    @Override
    public final int hashCode() {
      // Each side is shifted into its own byte; values outside 0 to 255 overlap and only raise
      // collisions.
      return (getLeft() << 24) ^ (getRight() << 16) ^ (getTop() << 8) ^ getBottom();
    }

    /**
     * Returns true if the specified margins values match.
     * @param left the left margin.
     * @param right the right margin.
     * @param top the top margin.
     * @param bottom the bottom margin.
     * @return true with matching margins, false otherwise
     */
  public final boolean matches(int left, int right, int top, int bottom) {
      return (left == getLeft()) && (right == getRight()) && (top == getTop()) && (bottom == getBottom());
  }

    @Override
    public final boolean equals(Object o) {
      if (o == null) {
        return false;
      }
      // Compares with any Margins implementation by its four values, not by class.
      if (o instanceof Margins) {
        Margins m = (Margins) o;
        return matches(m.getLeft(), m.getRight(), m.getTop(), m.getBottom());
      }
      return false;
    }

    @Override
    public final String toString() {
      return "L=" + getLeft() + ", R=" + getRight() + ", T=" + getTop() + ", B=" + getBottom();
    }
}
