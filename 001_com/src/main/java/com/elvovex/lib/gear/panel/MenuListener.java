/*
 * Passes the editor panel's action, with the view's gear, to the view's handler if one is set.
 */
package com.elvovex.lib.gear.panel;

class MenuListener implements EditorCallback {

   final GameView view;
   
   MenuListener(GameView view) {
      this.view = view;
   }
   
   @Override
   public void onAction() {
      if (view.listener != null) {
         view.listener.onEvent(view.getGear());
      }
   }

}
