/*
 * Delegating view around an EditorTool, which is resolved from DEFAULT with EditorTool.FACTORY
 * when none is given. update passes the draw controller to the tool's apply method, and getContext
 * returns that same tool.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class ViewHandle extends DelegatingView {

  ViewHandle() {
    // The resolved view must be an EditorTool, or this cast fails.
    this((EditorTool) DEFAULT.resolve(EditorTool.FACTORY));
  }

  ViewHandle(EditorTool generator) {
    super(generator);
  }

  public EditorTool getPlayer() {
    return (EditorTool) super.getContext();
  }

  public void update(DrawController draw) {
    getPlayer().apply(draw);
  }

  @Override
  public ViewHost getContext() {
    return getPlayer();
  }

}
