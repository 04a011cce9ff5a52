/*
 * Relays each GameFrameCallbacks notification unchanged to the matching hook on GameFrame, so
 * subclasses of GameFrame react to show, hide, close, gestures and painting by overriding those
 * hooks.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;

class GameFrameListener implements GameFrameCallbacks {

   final GameFrame frame;
   
   GameFrameListener(GameFrame frame) {
      this.frame = frame;
   }
   
   @Override
   public void onShow() {
      frame.onShow();
   }
   
   @Override
   public void onHide() {
      frame.onHide();
   }
   
   @Override
   public void onClose() {
      frame.onClose();
   }

   @Override
   public void onEvent(Gesture event) {
      this.frame.onEvent(event);
   }

   @Override
   public void onPaint(Renderer graphics) {
      this.frame.onPaint(graphics);
   }
   
}
