/*
 * Handles the Apply option of AwardEditor. It disables that item, shows a progress text and asks
 * the cart to load the award's achievement id, and AwardApplyTask receives the result.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.achievement.Award;

class AwardApplyListener implements OptionMenuListener {
  
  final AwardEditor owner;
  
  AwardApplyListener(AwardEditor owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(int item) {
    // The menu has only item 0, so any other index is ignored.
    if (item == 0) {
      try {
        // apply the award
        final Award award = owner.editor.getAward();
        
        // apply
        owner.menu.setItemState(0, Enablement.DISABLED);
        TextBlock text = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");
        owner.session.getManager().getCart().loadItem(new AwardApplyTask(this, text, award), award.getAchievementId());
      }
      catch (Exception exception) {
        // If getAward fails, Apply is still enabled; if the text or the request fails, Apply stays
        // disabled because it was already switched off.
        Alerts.showError(exception);
      }
    }
  }

  @Override
  public void onAction() {
  }
  
}
