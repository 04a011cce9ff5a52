/*
 * Receives the province chosen on the nation map; also a Toggleable.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.map.Province;
import com.elvovex.lib.gear.game.menu.Toggleable;

public interface NationMapListener extends Toggleable {

	public void onSelect(Province province);
}
