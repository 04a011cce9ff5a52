/*
 * The host type ActionButton takes; it adds nothing to the undo callback it extends.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.UndoCallback;

public interface ActionButtonHost extends UndoCallback {

}
