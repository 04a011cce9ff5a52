/*
 * Lifecycle, gesture and paint notifications a GameFrameScreen passes to its owner;
 * GameFrameListener relays them to GameFrame's hooks.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;

public interface GameFrameCallbacks {

   public void onShow();
   
   public void onHide();
   
   public void onClose();

   public void onEvent(Gesture event);

   public void onPaint(Renderer graphics);
   
}
