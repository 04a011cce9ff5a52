/*
 * Receives the gear handle attached to a ResultView when its button fires.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandleBase;

public interface ResultHandler {

   public void handle(GearHandleBase screen);
   
}
