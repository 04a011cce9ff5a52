package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Implements simple rank view factory returning instances of RankDetailView.
 */
class RankTableFactory extends RankFactoryBase {

  final RankDetailFactoryBase host;
  
  /**
   * Constructor.
   * @param host -- The enclosing class instance.
   */
  RankTableFactory(RankDetailFactoryBase host) {
    this.host = host;
  }

  /**
   * Creates a new view of this type.
   * @param cache - The cache to allow creation of sub-views.
   */
  public RankDetailBase createTable(ViewCache cache) {
    // Each call builds a fresh RankDetailView; nothing is cached here, so the cache argument
    // serves only for the view's own sub-views.
    return new RankDetailView(cache);
  }

  /**
   * Generic factory entry point; it delegates to createTable so both paths yield the same view
   * type.
   */
  public ViewHandle create(ViewCache cache) {
    return createTable(cache);
  }
}
