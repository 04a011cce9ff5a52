package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout.mvc.ViewContext;

/**
 * Factory that always builds a RankingView for the context given.
 */
class ViewType extends ViewTypeBase {

  final PresenterType presenterType;
  
  ViewType(PresenterType presenterType) {
    super();
    this.presenterType = presenterType;
  }
  
  public RankingPresenter createView(ViewContext type) {
    return new RankingView(type);
  }

  @Override
  public Offset create(ViewContext type) {
    return createView(type);
  }

}
