package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

/**
 * Listens to the relation list (outside interface).
 */
public interface RelationsSelectionListener {

    /**
     * Called with the id of the relation the user chose.
     */
    public void onSelect(UserId userId);

}
