/*
 * Marker interface extending Source that declares no members of its own.
 */
package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.tree.Source;

public interface GearHandleBase extends Source {
}
