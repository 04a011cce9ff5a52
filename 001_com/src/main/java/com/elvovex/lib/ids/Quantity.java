package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.ids.base.Wrapper;

/**
 * Quantity wraps a TimeUid and is ordered by it.
 */
public final class Quantity extends Wrapper<TimeUid> {

  /** Our serializer. */
  public static final AbstractCodec serializer = new QuantitySerializer();

  
  /** Zero. */
  public static final Quantity ZERO = new Quantity(TimeUid.fromTimestamp(0L));
  
  

  /**
   * Equality and hashing come from Wrapper over the TimeUid aspect.
   */
  public Quantity(TimeUid aspect) {
    super(aspect);
  }
  
  public boolean isBelow(Quantity other) {
    // A null other always counts as this being below it.
    return other == null ? true : getValue().isAfter(other.getValue());
  }

  public boolean isNotAbove(Quantity other) {
    // Combines isBelow with Wrapper equality. isAbove is the negation of this.
    return isBelow(other) || this.equals(other);
  }

  public boolean isAbove(Quantity other) {
    return !isNotAbove(other);
  }

}
