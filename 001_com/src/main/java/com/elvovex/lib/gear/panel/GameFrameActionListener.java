/*
 * Forwards the screen's action to the frame's current FrameAction, doing nothing while none has
 * been set.
 */
package com.elvovex.lib.gear.panel;

class GameFrameActionListener implements FrameCallback {

   final GameFrame frame;
   
   GameFrameActionListener(GameFrame frame) {
      this.frame = frame;
   }
   
   @Override
   public void onAction() {
      if (frame.listener != null) {
         frame.listener.perform();
      }
   }

}
