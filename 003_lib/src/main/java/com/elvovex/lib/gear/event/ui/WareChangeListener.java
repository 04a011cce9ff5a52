package com.elvovex.lib.gear.event.ui;

public interface WareChangeListener {

	void onChanged();
}
