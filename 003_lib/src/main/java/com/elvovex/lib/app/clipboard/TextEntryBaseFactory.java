/*
 * Key object for text entries; each createFactory call returns a new TextEntryFactory bound to
 * this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class TextEntryBaseFactory extends ViewKey {

  public TextEntryFactoryBase create() {
    return new TextEntryFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
