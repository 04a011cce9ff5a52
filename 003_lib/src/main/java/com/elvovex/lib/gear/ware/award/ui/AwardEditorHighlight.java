/*
 * Enables and highlights the owner's Apply item whenever the award form reports a change.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.styles.Enablement;

class AwardEditorHighlight implements AwardEditorChangeListener {

  final AwardEditor owner;
  
  AwardEditorHighlight(AwardEditor owner) {
    this.owner = owner;
  }
  
  @Override
  public void onChanged() {
    owner.menu.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}
