/*
 * Use handle listener: starting the handle fires the view's ChangeListener.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class UseAction extends HandleAdapter {

  final EditorView owner;

  UseAction(EditorView owner) {
    this.owner = owner;
  }

  @Override
  public void start() {
    owner.callback.onChange();
  }
}
