/*
 * Factory base that fixes the key to RankingPresenter.PRESENTER_TYPE. getKey is final, so
 * subclasses keep that key.
 */
package com.elvovex.lib.gear.ware.rank.elo;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class ViewTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return RankingPresenter.PRESENTER_TYPE;
  }

}
