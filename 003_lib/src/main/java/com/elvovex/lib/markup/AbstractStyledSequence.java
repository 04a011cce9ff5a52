/*
 * Base for styled sequences. concat joins this sequence with another into a CompositeText, and
 * copies a CompositeText argument's pieces one by one rather than nesting it. equals and hashCode
 * are fixed to Object identity and cannot be overridden.
 */
package com.elvovex.lib.markup;

public abstract class AbstractStyledSequence implements StyledSequence {

  protected AbstractStyledSequence() {}

  @Override
  public StyledSequence concat(CharSequence other) {
    if (other instanceof CompositeText) {
      CompositeText otherChain = ((CompositeText)other);
      int count = otherChain.pieceCount();
      if (count > 0) {
        CompositeText res = new CompositeText(count + 1);
        res.add(this);
        for (int i = 0; i < count; i++) {
          res.add(otherChain.pieceAt(i));
        }
        return res;
      } else {
        // An empty CompositeText adds nothing, so this same instance is returned instead of a new
        // chain.
        return this;
      }
    } else {
      return new CompositeText(this, other);
    }
  }

  //final override!
  @Override
  public final int hashCode() {
    return super.hashCode();
  }

  //final overrides!
  @Override
  public final boolean equals(Object that) {
    return super.equals(that);
  }
}
