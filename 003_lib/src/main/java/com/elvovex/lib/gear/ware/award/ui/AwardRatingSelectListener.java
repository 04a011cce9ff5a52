/*
 * Updates the rating form when the dropdown selection changes. With an award chosen, it shows the
 * matching entry's timestamp value and enables both the count and Adjust. With no selection, it
 * clears and disables both.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;

class AwardRatingSelectListener implements SelectionListener {

  final AwardRatingEditor owner;
  
  AwardRatingSelectListener(AwardRatingEditor owner) {
    this.owner = owner;
  }
  
  @Override
  public void onSelect() {
    // A negative index means nothing is selected, so it maps to null without calling get.
    Award selected = owner.awardDropdown.getSelectedIndex() >= 0 ? (Award)owner.awards.get(owner.awardDropdown.getSelectedIndex()) : null;

    if (selected != null) {
      // find out current entry/timestamp
      AwardEntry entry = null;
      // Searches linearly for the first entry whose award equals the selected achievement id, so
      // later duplicates are ignored. If nothing matches, the field shows "0".
      for (int index = 0; index < owner.entries.size(); index++) {
        if (selected.getAchievementId().equals(((AwardEntry)owner.entries.get(index)).getAward())) {
          entry = (AwardEntry)owner.entries.get(index);
          break;
        }
      }

      // set edit field
      owner.countEdit.replaceText(entry != null ? String.valueOf(entry.getTimestamp()) : "0");
      owner.countEdit.receiveEvent(Enablement.ENABLED);

      // enable button
      owner.menu.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
    }
    else {
      owner.countEdit.replaceText("");
      owner.countEdit.receiveEvent(Enablement.DISABLED);

      owner.menu.setItemState(0, Enablement.DISABLED);
    }
  }
  
}
