package com.elvovex.lib.boot.control.tool.layout.display;

/**
 * Immutable margin values.
 *
 */
public final class FixedMargins extends AbstractMargins {

  private final int left;
  private final int right;
  private final int top;
  private final int bottom;

  /** Use {@link #of} to get a (potentially shared) instance. */
  /*package*/
  FixedMargins(int left, int right, int top, int bottom) {
    this.left = left;
    this.right = right;
    this.top = top;
    this.bottom = bottom;
  }

  /**
   * Returns a (potentially shared) immutable margins instance with the given values.
   * @param left the left margin.
   * @param right the right margin.
   * @param top the top margin.
   * @param bottom the bottom margin.
   */
  public static FixedMargins of(int left, int right, int top, int bottom) {
    // All-zero margins return the shared ZERO, so identity checks against it work only for
    // instances made by of.
    if ((left == 0) && (right == 0) && (top == 0) && (bottom == 0)) {
      return Margins.ZERO;
    }
    return new FixedMargins(left, right, top, bottom);
  }


  @Override
    public int getLeft() {
        return left;
    }

    @Override
    public int getRight() {
        return right;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public int getBottom() {
        return bottom;
    }
}
