/*
 * Abstract painter for actions, all sharing the single TYPE view key; each concrete action must
 * accept an ActionVisitor.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class Action extends Painter {
  public static final ViewKey TYPE = new ActionType();
  
  protected Action(ViewCache cache) {
    super(cache);
  }
  
  public abstract void accept(ActionVisitor visitor);
}
