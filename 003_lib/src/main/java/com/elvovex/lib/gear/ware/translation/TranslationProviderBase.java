/*
 * Base view factory whose final getKey always returns TranslationTaskBase.factory, so all
 * subclasses share that key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TranslationProviderBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return TranslationTaskBase.factory;
  }

}
