/*
 * Click handler for an access-match link. It shows the captured Account in the owner's user
 * navigator, reached through the adapter, and ignores the clicked href.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.scene.element.widget.control.LinkListener;
import com.elvovex.lib.gear.account.Account;

/**
 * Event handler.
 */
class MatchUserLink implements LinkListener {
  final Account match;
  final AccessReportAdapter parent;
  
  MatchUserLink(AccessReportAdapter parent, Account match) {
    this.parent = parent;
    this.match = match;
  }
  
  @Override
  public void linkClicked(String href) {
    parent.owner.panel.view.userNavigator.showUser(match.getAccount());
  }
}
