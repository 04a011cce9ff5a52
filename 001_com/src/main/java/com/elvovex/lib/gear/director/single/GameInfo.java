/*
 * Read-only view of a game that exposes its world server, its data handle and an owner object.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;

public interface GameInfo {

	// *** access to the game/world ***
    public GearServer getWorld();
    public GearHandle getData();
    
    public Object getOwner();
    
}
