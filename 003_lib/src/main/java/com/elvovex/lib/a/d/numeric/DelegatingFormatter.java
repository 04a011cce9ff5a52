package com.elvovex.lib.a.d.numeric;

/**
 * Helper base formatting when a formatter (double/ratio)
 * continues to process the data further in some way.
 */
public abstract class DelegatingFormatter extends Formatter {

  /**
   * Delegation target that receives every call to formatRatio.
   */
  private final Formatter inner;
  
  protected DelegatingFormatter(Formatter inner) {
    this.inner = inner;
  }

  @Override
  public final String formatRatio(long value, long of) {
    // Final, so subclasses change the output only through formatInner.
    return formatInner(inner, value, of);
  }

  protected abstract String formatInner(Formatter inner, long value, long of);

}
