/*
 * Identifies one user's rating of one item by wrapping a ComparablePair of the item key and the
 * user id.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;

public final class RatingKey extends Wrapper {

  public RatingKey(Key item, UserId me) {
    super(new ComparablePair(item, me));
  }

}
