/*
 * Maps result-list events: an added member is reported to the panel's handler as a result, and a
 * removed member opens that user's profile window, whose completion reports a close.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class SearchResultListener implements TeamMandatesHandler {

  final SearchPanel panel;
  
  SearchResultListener(SearchPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onMemberAdded(UserId user) {
    panel.listener.onResult(user);
  }

  @Override
  public void onMemberRemoved(UserId user) {
    ProfileWindow.show(panel.client, user)
      .setListener(new SearchCompletionListener(this));
  }

}
