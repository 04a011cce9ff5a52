package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.media.display.InputEvent;
import com.elvovex.lib.common.gui.skin.source.Source;
import com.elvovex.lib.common.gui.widget.window.Panel;

class GameFrameGui extends Panel {
   
   final GameFrameImpl frame;

   GameFrameGui(GameFrameImpl frame, Source source) {
      super(source);
      this.frame = frame;
   }
   
   @Override
   public void show() {
      super.show();
      // Frame hooks run after the panel's own show, hide and close.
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
   public void onEvent(InputEvent event) {
      // For input and paint the hook runs before the panel, the reverse of the order for show,
      // hide and close.
      frame.callbacks.onEvent(event);
      super.onEvent(event);
   }
   
   @Override
   public void onPaint(Renderer graphics) {
      frame.callbacks.onPaint(graphics);
      super.onPaint(graphics);
   }
   
}
