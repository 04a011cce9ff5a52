package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory class for views that handle rank information.
 */
class EloTableFactory extends EloFactoryBase {

  /**
   * Back reference to the kind that created this factory; the factory does not read it.
   */
  final EloTableKind host;
  
  /**
   * Constructor.
   * @param kind -- The enclosing class instance.
   */
  EloTableFactory(EloTableKind kind) {
    this.host = kind;
  }

  /**
   * Creates a new view of this type.
   * @param cache - The cache to allow creation of sub-views.
   */
  public RankTableBase createTable(ViewCache cache) {
    return new EloTable(cache);
  }

  /**
   * Generic factory entry point returning the same table as createTable.
   */
  public ViewHandle create(ViewCache cache) {
    return createTable(cache);
  }
}
