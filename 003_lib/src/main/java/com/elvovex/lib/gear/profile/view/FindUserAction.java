/*
 * Button handler that runs a search for peer users on the owning search panel when the handle
 * starts.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserType;

class FindUserAction extends HandleAdapter {

  final SearchPanel panel;
  
  FindUserAction(SearchPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void start() {
    panel.search(UserType.PEER);
  }

}
