package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewFactoryProvider;

/**
 * Hands out a new TextEntryFactory on every request.
 */
class TextEntryBaseFactory extends ViewFactoryProvider {

  public TextEntryFactoryBase create() {
    return new TextEntryFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    return create();
  }

}
