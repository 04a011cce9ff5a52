/*
 * Factory for the dialog key. Its create returns a new RankingSelectionPanel built on the given
 * view cache, typed as a DialogPresenter by createDialog.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.view.ViewCache;

class DialogTypeImpl extends DialogTypeBase {

  final DialogType type;
  
  DialogTypeImpl(DialogType type) {
    super();
    this.type = type;
  }
  
  public DialogPresenter createDialog(ViewCache type) {
    return new RankingSelectionPanel(type);
  }

  /**
   * createDialog is public and non-final, so a subclass can return another presenter while create
   * keeps the ViewHandle contract.
   */
  @Override
  public ViewHandle create(ViewCache type) {
    return createDialog(type);
  }

}
