/*
 * When performed, reports a close to the search panel's result handler, reaching it through the
 * owning result listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.Action;

class SearchCompletionListener implements Action {

  final SearchResultListener listener;
  
  SearchCompletionListener(SearchResultListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void perform() {
    listener.panel.listener.onClose();
  }

}
