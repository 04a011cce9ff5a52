package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewFactoryProvider;

/**
 * getKey is final so every subclass registers under the single shared factory key.
 */
public abstract class TranslationProviderBase implements ViewFactory {

  @Override
  public final ViewFactoryProvider getKey() {
    return TranslationTaskBase.factory;
  }

}
