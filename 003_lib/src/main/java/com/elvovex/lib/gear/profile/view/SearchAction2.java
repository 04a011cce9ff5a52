package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;

/** Action of the query field.
 * It starts the search using the already chosen search type.
 *
 */
class SearchAction2 extends KeyActionHandler {

  final SearchPanel panel;
  
  SearchAction2(SearchPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onTrigger() {
    // Uses the stored type, which may be null if display was never called.
    panel.search(panel.searchType);
  }
  
}
