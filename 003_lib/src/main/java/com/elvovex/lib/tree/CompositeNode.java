/*
 * A ComparableKey built from a Suid that can be used wherever a Composite is expected.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.ComparableKey;
import com.elvovex.lib.a.d.values.Suid;

public class CompositeNode extends ComparableKey implements Composite {

  public CompositeNode(Suid key) {
    super(key);
  }

}
