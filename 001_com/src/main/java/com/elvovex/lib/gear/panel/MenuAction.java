/*
 * Dropdown handle action that calls the stored Listener's onEvent when started; the owning view is
 * only kept.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MenuAction extends HandleAdapter {

   final LobbyView owner;
   final Listener listener;

   MenuAction(LobbyView owner, Listener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void start() {
      listener.onEvent();
   }

}
