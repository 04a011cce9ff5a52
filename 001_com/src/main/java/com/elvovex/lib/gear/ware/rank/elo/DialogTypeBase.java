/*
 * Factory base that ties every subclass to DialogPresenter.DIALOG_TYPE. getKey is final, so
 * subclasses cannot change the key.
 */
package com.elvovex.lib.gear.ware.rank.elo;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class DialogTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return DialogPresenter.DIALOG_TYPE;
  }

}
