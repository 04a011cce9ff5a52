/*
 * View key whose createFactory returns a new TranslationProvider on every call, with this key
 * passed in as its owner.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TranslationFactory extends ViewKey {

  public TranslationProviderBase createProvider() {
    return new TranslationProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
