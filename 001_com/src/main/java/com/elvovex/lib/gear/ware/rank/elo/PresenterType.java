/*
 * View key for the ranking presenter. Its factory is a ViewType, which builds RankingView
 * instances.
 */
package com.elvovex.lib.gear.ware.rank.elo;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class PresenterType extends ViewKey {
  
  public ViewTypeBase createViewType() {
    return new ViewType(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createViewType();
  }

}
