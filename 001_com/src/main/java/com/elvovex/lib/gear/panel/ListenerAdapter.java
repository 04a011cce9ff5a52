package com.elvovex.lib.gear.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Action of a ColorPanel's button: forwards the press to the panel's editor callback.
 */
class ListenerAdapter extends HandleAdapter {

   final ColorPanel panel;
   final EditorCallback callback;
   
   ListenerAdapter(ColorPanel panel, EditorCallback callback) {
      this.panel = panel;
      this.callback = callback;
   }

   @Override
   public void start() {
      callback.onAction();
   }

}
