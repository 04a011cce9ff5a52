/*
 * Base for view factories whose key is fixed, through a final getKey, to
 * TranslationPanelBase.PROVIDER.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PanelFactoryBase implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return TranslationPanelBase.PROVIDER;
  }
}
