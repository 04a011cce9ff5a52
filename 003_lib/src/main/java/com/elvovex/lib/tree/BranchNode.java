/*
 * A Key built from a String key that is also typed as a Branch.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.Key;

public class BranchNode extends Key implements Branch {

  public BranchNode(String key) {
    super(key);
  }

}
