package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewFactoryProvider;

/**
 * Every subclass is keyed to the text entry factory; getKey is final.
 */
public abstract class TextEntryFactoryBase implements ViewFactory {

  @Override
  public final ViewFactoryProvider getKey() {
    return TextEntryBase.FACTORY;
  }

}
