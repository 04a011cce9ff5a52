/*
 * Callback interface receiving the UserId chosen in a relations dialog.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface DialogListener {
    
    public void onSelected(UserId userId);
}
