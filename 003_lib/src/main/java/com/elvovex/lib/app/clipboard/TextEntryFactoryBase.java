/*
 * Base for text-entry view factories; getKey is final, so each subclass reports
 * TextEntryBase.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class TextEntryFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return TextEntryBase.FACTORY;
  }

}
