/*
 * Header listener: on start it refreshes the menu, then runs the close action if one is set.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MenuClickHandler extends HandleAdapter {

  final BaseMenu menu;

  MenuClickHandler(BaseMenu menu) {
    super();
    this.menu = menu;
  }
  
  @Override
  public void start() {
    ActionListener2 action;
    menu.refresh();
    action = menu.getCloseAction();
    if (action != null) {
      action.onAction();
    }
  }
  
}
