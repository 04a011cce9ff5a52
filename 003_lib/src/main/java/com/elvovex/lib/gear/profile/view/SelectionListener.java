/*
 * Callback pair for a user being selected or deselected.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface SelectionListener {

    public void onSelect(UserId user);
    public void onDeselect(UserId user);

}
