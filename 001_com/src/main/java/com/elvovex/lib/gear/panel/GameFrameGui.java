/*
 * Button that reports its own lifecycle, mouse and render events to the owning GameFrameImpl's
 * callbacks.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout2.ScreenMenu;

class GameFrameGui extends Button {
   
   final GameFrameImpl frame;

   GameFrameGui(GameFrameImpl frame, ScreenMenu source) {
      super(source);
      this.frame = frame;
   }
   
   @Override
   public void show() {
      // Show, hide and close run the button's own behaviour first and notify the frame's callbacks
      // afterwards, so setCallbacks must have run before the button is shown, hidden or closed.
      super.show();
      frame.callbacks.onShow();
   }
   
   @Override
   public void hide() {
      super.hide();
      frame.callbacks.onHide();
   }
   
   @Override
   public void close() {
      super.close();
      frame.callbacks.onClose();
   }
   
   @Override
   public void handleMouse(boolean primary, boolean secondary, int x, int y, Gesture event) {
      // Mouse events and painting go the other way: the callback sees the gesture, or draws on the
      // renderer, before the button itself does.
      frame.callbacks.onEvent(event);
      super.handleMouse(primary, secondary, x, y, event);
   }
   
   @Override
   public void render(Renderer graphics) {
      frame.callbacks.onPaint(graphics);
      super.render(graphics);
   }
   
}
