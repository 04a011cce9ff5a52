package com.elvovex.lib.gear.game.match.record;

import com.elvovex.lib.boot.lifecycle.Releasable;

/**
 * A recordable instance that follows the releasable lifecycle.
 * 
 */
public interface Recordable extends Releasable {

}
