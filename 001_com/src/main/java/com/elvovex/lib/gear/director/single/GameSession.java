/*
 * Root session contract: a Releasable exposing the world server and data handle, which the other
 * session interfaces here extend.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.lifecycle.Releasable;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;

public interface GameSession extends Releasable {

	// access to the game/world
    public GearServer getWorld();
    public GearHandle getData();
    
}
