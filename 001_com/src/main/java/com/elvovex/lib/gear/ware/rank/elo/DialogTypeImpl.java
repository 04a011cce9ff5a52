package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout.mvc.ViewContext;

/**
 * Factory that always builds a RankingSelectionPanel, without a scroll wrap.
 */
class DialogTypeImpl extends DialogTypeBase {

  final DialogType type;
  
  DialogTypeImpl(DialogType type) {
    super();
    this.type = type;
  }
  
  public DialogPresenter createDialog(ViewContext type) {
    return new RankingSelectionPanel(type);
  }

  @Override
  public Offset create(ViewContext type) {
    return createDialog(type);
  }

}
