package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Receives the pack a new bundle is built for.
 */
public interface PackListener {

	public void onPackBuilt(PackId pack);
}
