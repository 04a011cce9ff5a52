/*
 * The host type DiplomacyListModel takes; it adds nothing to the HUD listener it extends.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.HudListener;

public interface ListModelHost extends HudListener {

}
