/*
 * Dropdown handle action that calls the game end listener's onEnd when started; the panel passed
 * in is only stored.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Action that invokes the game end listener.
 */
class CallbackAction extends HandleAdapter {

   final ColorTextPanel panel;
   final GameEndListener listener;
   
   CallbackAction(ColorTextPanel panel, GameEndListener listener) {
      this.panel = panel;
      this.listener = listener;
   }

   @Override
   public void start() {
      listener.onEnd();
   }

}
