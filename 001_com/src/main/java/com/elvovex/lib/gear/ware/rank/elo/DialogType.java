/*
 * View key for the dialog presenter. Its factory is a DialogTypeImpl, which creates
 * RankingSelectionPanel views.
 */
package com.elvovex.lib.gear.ware.rank.elo;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class DialogType extends ViewKey {

  public DialogTypeBase createType() {
    return new DialogTypeImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createType();
  }

}
