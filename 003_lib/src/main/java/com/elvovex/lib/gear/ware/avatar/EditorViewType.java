package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factory builds EditorView.
 */
class EditorViewType extends ViewType {

  public AbstractAvatarProvider createProvider() {
    return new EditorViewProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
