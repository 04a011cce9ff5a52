package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The view kind of the ELO table.
 */
class EloTableKind extends ViewKey {

  /**
   * Each call returns a new factory bound to this kind.
   */
  public EloFactoryBase createProvider() {
    return new EloTableFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    // No factory is cached; each lookup builds a new one.
    return createProvider();
  }
}
