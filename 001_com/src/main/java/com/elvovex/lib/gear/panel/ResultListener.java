/*
 * Turns the lobby screen's event into a handler call with the view's gear; without a handler
 * nothing happens.
 */
package com.elvovex.lib.gear.panel;

class ResultListener implements Listener {

   final ResultView view;
   
   ResultListener(ResultView view) {
      this.view = view;
   }
   
   @Override
   public void onEvent() {
      if (view.listener != null) {
         view.listener.handle(view.getGear());
      }
   }
   
}
