/*
 * Handles events from the user details editor: it decides whether a change runs at once, needs a
 * cost confirmation or is refused, and refreshes the store or the profile panel after edits.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.admin.ProfileEditorForm;
import com.elvovex.lib.gear.service.profile.ui.ProfilePanel;
import com.elvovex.lib.gear.service.store.ui.CostConfirmDialog;
import com.elvovex.lib.kit.gui.Layouts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.glyph.TextMarkup;

class NameChangeHandler implements ProfileEditorForm {

  final ProfilePanel profile;
  final AccountPanel panel;
  
  NameChangeHandler(AccountPanel panel, ProfilePanel profile) {
    this.panel = panel;
    this.profile = profile;
  }
  
  @Override
  public void onImageSelected(final Action action) {
    // Example: with a cost of 0 the action runs here; with a cost of 5 the dialog shows 5 and the
    // action runs only when confirmed.
    if (panel.getSession().getAccounts().getCurrent().isLoggedIn() == true) {
      // free changes run right away
      if (panel.getSession().getStore().getCost() == 0) {
        action.run();
      } else {
        // ask to confirm the cost first
        CostConfirmDialog.show(TextMarkup.parse(Messages.translate("NameAlterCostInfoETC[i18n]: You need to spend coins in order to {TINT:ff11beff}change your name{/TINT}. Please confirm if you would like to continue.")), panel.getSession().getStore().getCost(), new NameAlterConfirm(this, action));
      }
    } else {
      // Not logged in: only the alert is shown and the action does not run.
      Layouts.alert(Messages.translate("Notloggedin[i18n]: Not logged in."));
    }
  }

  @Override
  public void setCountry(String country) {
    // Refreshes the store product list with a no-op callback.
    panel.getSession().getStore().getProducts().refresh(VoidCallback.NO_OP, true); 
  }

  @Override
  public void setQuote(String quote) {
    // Redraws the profile panel from the session's current account and profile with null details.
    profile.update(panel.getSession().getAccounts().getCurrent().getAccount(), panel.getSession().getAccounts().getCurrent().getProfile(), null);
  }

  /**
   * A website change does nothing here.
   */
  @Override
  public void setWebsite(String url) {
  }

}
