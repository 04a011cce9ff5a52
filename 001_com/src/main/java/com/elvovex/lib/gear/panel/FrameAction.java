/*
 * No-argument callback that GameFrame runs when its screen's action fires.
 */
package com.elvovex.lib.gear.panel;

public interface FrameAction {
   
   public void perform();
   
}
