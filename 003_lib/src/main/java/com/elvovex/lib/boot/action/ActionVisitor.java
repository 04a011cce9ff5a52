/*
 * Visitor passed to Action.accept, with a single callback that takes a FriendEntry.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

public interface ActionVisitor {
  public void visit(FriendEntry pack);
}
