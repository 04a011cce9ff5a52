/*
 * Callback interface notified with the UserId of a selected relation.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface RelationSelectionListener {

    public void onRelationSelected(UserId userId);

}
