/*
 * No-argument callback the frame screen invokes when its button action fires.
 */
package com.elvovex.lib.gear.panel;

public interface FrameCallback {
   
   public void onAction();
   
}
