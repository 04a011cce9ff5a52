package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewKind;

/**
 * The view kind of the ELO table.
 */
class EloTableKind extends ViewKind {

  /**
   * Each call returns a new factory bound to this kind.
   */
  public EloFactoryBase create() {
    return new EloTableFactory(this);
  }
  
  @Override
  public ViewFactory getFactory() {
    // No factory is cached; each lookup builds a new one.
    return create();
  }
}
