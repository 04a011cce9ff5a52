/*
 * View key behind TranslationPanelBase.PROVIDER; its factory is a DefaultPanelFactory holding this
 * key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactoryProvider extends ViewKey {
  public PanelFactoryBase createProvider() {
    return new DefaultPanelFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
}
