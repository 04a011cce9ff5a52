package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.BuildingType;

/**
 * Listener for item selection.
 */
public interface ItemListener2 {

    /**
     * May be passed null when the clicked selector holds no item.
     */
    void onSelect(BuildingType buildingType);

}
