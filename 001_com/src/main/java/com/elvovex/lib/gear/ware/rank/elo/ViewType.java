/*
 * Factory for PRESENTER_TYPE. Its create builds a RankingView on the given view cache through
 * createView.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.view.ViewCache;

class ViewType extends ViewTypeBase {

  final PresenterType presenterType;
  
  ViewType(PresenterType presenterType) {
    super();
    this.presenterType = presenterType;
  }
  
  public RankingPresenter createView(ViewCache type) {
    return new RankingView(type);
  }

  /**
   * createView is public and non-final, so a subclass can return a different presenter.
   */
  @Override
  public ViewHandle create(ViewCache type) {
    return createView(type);
  }

}
