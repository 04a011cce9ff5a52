/*
 * ViewKey for the editor view; its factory is a new EditorViewProvider referencing this key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EditorViewType extends ViewKey {

  public AbstractAvatarProvider createProvider() {
    return new EditorViewProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
