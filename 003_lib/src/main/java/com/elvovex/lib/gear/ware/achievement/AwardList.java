/*
 * Marks a CompositeNode as a list of awards, keyed by an optional Suid; the no-argument
 * constructor passes null.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;
import com.elvovex.lib.loader.AbstractSerializer;

public final class AwardList extends CompositeNode {
  
  public static final AbstractSerializer serializer = new AwardListSerializer();
  
  public AwardList() {
    this(null);
  }

  public AwardList(Suid suid) {
    super(suid);
  }

}
