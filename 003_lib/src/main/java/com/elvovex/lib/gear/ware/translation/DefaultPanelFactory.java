/*
 * Factory that builds a new TranslationPanel on each create call; the ViewCache argument is not
 * used.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DefaultPanelFactory extends PanelFactoryBase  {
  final PanelFactoryProvider provider;

  DefaultPanelFactory(PanelFactoryProvider provider) {
    super();
    this.provider = provider;
  }

  public TranslationPanelBase createPanel(ViewCache cache) {
    return new TranslationPanel();
  }

  /**
   * create delegates to createPanel, so a subclass overriding createPanel changes what create
   * returns.
   */
  @Override
  public ViewHandle create(ViewCache cache) {
    return createPanel(cache);
  }
}
