package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.media.display.InputEvent;

public interface GameFrameCallbacks {

   public void onShow();
   
   public void onHide();
   
   public void onClose();

   /**
    * Called before the panel handles the event.
    */
   public void onEvent(InputEvent event);

   public void onPaint(Renderer graphics);
   
}
