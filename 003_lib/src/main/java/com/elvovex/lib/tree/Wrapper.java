/*
 * A Key built from a ComparablePair reference, with no added behavior.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;

public class Wrapper extends Key {

  public Wrapper(ComparablePair reference) {
    super(reference);
  }

}
