/*
 * A Key built from a Suid that is also typed as a Leaf.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Suid;

public class LeafNode extends Key implements Leaf {

  public LeafNode(Suid key) {
    super(key);
  }

}
