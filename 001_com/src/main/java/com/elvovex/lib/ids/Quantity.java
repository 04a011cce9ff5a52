package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.ids.base.Wrapper;
import com.elvovex.lib.a.d.numeric.QuantitySerializer;
import com.elvovex.lib.a.d.values.Suid;

/**
 * Quantity wraps a Suid and is ordered by it.
 */
public final class Quantity extends Wrapper<Suid> {

  /** Our serializer. */
  public static final AbstractSerializer serializer = new QuantitySerializer();

  
  /** Zero. */
  public static final Quantity ZERO = new Quantity(Suid.fromTimestamp(0L));
  
  

  /**
   * Equality and hashing come from Wrapper over the Suid aspect.
   */
  public Quantity(Suid aspect) {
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
