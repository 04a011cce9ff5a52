/*
 * The host type InfoPanel takes; it adds nothing to the event-options callback it extends.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.EventOptionsCallback;

public interface InfoPanelHost extends EventOptionsCallback {

}
