package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout.mvc.ViewFactory;
import com.elvovex.lib.ui.layout.mvc.ViewKey;

/**
 * Key for RankingPresenter; each getFactory call returns a new ViewType.
 */
final class PresenterType extends ViewKey {
  
  public ViewTypeBase createViewType() {
    return new ViewType(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createViewType();
  }

}
