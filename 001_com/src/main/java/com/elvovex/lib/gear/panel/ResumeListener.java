/*
 * Closer given to the dialog; on close it runs the view's Action if one is set.
 */
package com.elvovex.lib.gear.panel;

class ResumeListener implements DialogCloser {

   final ResumeView view;
   
   ResumeListener(ResumeView view) {
      this.view = view;
   }
   
   @Override
   public void close() {
      if (view.listener != null) {
         view.listener.perform();
      }
   }
   
}
