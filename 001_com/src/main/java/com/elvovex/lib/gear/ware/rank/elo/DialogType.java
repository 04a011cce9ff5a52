package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout.mvc.ViewFactory;
import com.elvovex.lib.ui.layout.mvc.ViewKey;

/**
 * Key for DialogPresenter; each getFactory call returns a new DialogTypeImpl.
 */
final class DialogType extends ViewKey {

  public DialogTypeBase createType() {
    return new DialogTypeImpl(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createType();
  }

}
