/*
 * Query field for SearchPanel that keeps the normal focus handling and also calls attach on the
 * panel's query field, which is this same object, each time it gains focus.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

class SearchTextField extends SingleLineEdit {

  final SearchPanel panel;
  
  SearchTextField(SearchPanel panel, SingleLineModel editor) {
    super(editor);
    this.panel = panel;
  }

  @Override
  public void setFocused(boolean focus) {
    // super
    super.setFocused(focus);
    
    // attach anytime we get focus:
    if (focus) {
      panel.queryField.attach();
    }
  }

}
