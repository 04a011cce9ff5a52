/*
 * Receives a new enablement style for one editor action button.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.ui.styles.Enablement;

public interface StyleListener {
	
	public void onStyleChange(Enablement style);
	
}
