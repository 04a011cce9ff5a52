/*
 * Click handler for a request link. It shows the captured Account in the owner's user navigator,
 * reached through the adapter, and ignores the clicked href.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.scene.element.widget.control.LinkListener;
import com.elvovex.lib.gear.account.Account;

/**
 * User link click event listener.
 */
class RequestUserLink implements LinkListener {

  final Account request;
  final AccessReportAdapter parent;
  
  RequestUserLink(AccessReportAdapter parent, Account request) {
    this.parent = parent;
    this.request = request;
  }
  
  @Override
  public void linkClicked(String href) {
    parent.owner.panel.view.userNavigator.showUser(request.getAccount());
  }
}
