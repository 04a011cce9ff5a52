package com.elvovex.lib.gear.event.ui;

/**
 * Tells the owner of a WareSelector that its selection needs editing.
 */
public interface WareSelectionListener {

	void onSelectionChanged();
}
