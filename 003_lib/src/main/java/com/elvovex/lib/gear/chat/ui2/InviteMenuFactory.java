/*
 * Builds a highlighted menu handle, labelled with the title, that starts an InviteFriendsAction;
 * keyword becomes that action's hint.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;

public final class InviteMenuFactory {

  public static Handle createInviteItem(String title, String subtitle, String message, String keyword) {
    // invite an existing friend (button)
    Handle item = new Handle(title);
    item.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    item.setListener(new InviteFriendsAction(title, subtitle, message, keyword));
    return item;
  }

}
