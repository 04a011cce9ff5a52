/*
 * Undo callbacks that the nation map toolbar calls on its host.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.UndoCallbacks;

public interface NationMapToolbarHost extends UndoCallbacks {
}
