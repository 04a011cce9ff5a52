/*
 * Handles the rating dialog's options. Adjust reads the selected award and the count text, then
 * asks the cart to store that count for the user and the award's achievement id. Any other option
 * closes the menu.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.achievement.Award;

class AwardRatingApplyListener implements OptionMenuListener {
  
  final AwardRatingEditor owner;
  
  AwardRatingApplyListener(AwardRatingEditor owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(int item) {
    if (item == 0) {
      try {
        // parse new input
        final Award award = (Award)owner.awards.get(owner.awardDropdown.getSelectedIndex());
        // Long.parseLong rejects empty or non-numeric text such as "" or "5x" with
        // NumberFormatException.
        long add = Long.parseLong(owner.countEdit.getText().toString());

        // apply
        TextBlock text = Alerts.createText(Messages.translate("adjusting[i18n]: adjusting") + "...");
        owner.session.getManager().getCart().storeRange(new AwardRatingAdjustTask(this, text), owner.user, award.getAchievementId(), add);
      }
      catch (Exception exception) {
        // Any exception in the block, including a failed lookup of the selection, shows this parse
        // message instead of the exception.
        Alerts.showMessage(Messages.translate("ErrorParsingInputETC[i18n]: Error parsing the input."));
      }
    }
    else {
      owner.menu.close();
    }
  }

  @Override
  public void onAction() {
  }

}
