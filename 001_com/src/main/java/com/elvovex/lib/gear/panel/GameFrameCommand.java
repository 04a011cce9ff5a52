/*
 * Adapts a FrameCallback to the button's ActionListener2, so a button action calls the callback;
 * the frame reference is only stored.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.buttons.ActionListener2;

class GameFrameCommand implements ActionListener2 {

   final GameFrameImpl frame;
   final FrameCallback callback;
   
   GameFrameCommand(GameFrameImpl frame, FrameCallback callback) {
      this.frame = frame;
      this.callback = callback;
   }
   
   @Override
   public void onAction() {
      callback.onAction();
   }
   
}
