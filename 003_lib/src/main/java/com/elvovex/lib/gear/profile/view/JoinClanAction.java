/*
 * Join-row handler that opens a search dialog limited to clans for the current account, labels its
 * action Join and hands the chosen result to JoinClanListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserType;

class JoinClanAction extends HandleAdapter {

    final ClanMembershipPanel owner;

    JoinClanAction(ClanMembershipPanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        SearchDialog2 d = new SearchDialog2();
        // The panel's session must be set, since it is dereferenced here.
        d.search(owner.group, owner.group.getManager().getHost().getAccount());
        d.display(UserType.CLAN);
        d.query(Messages.translate("Join[i18n]: Join"));
        d.setResultListener(new JoinClanListener(this, d));

        // display the search screen
        UiFactory.getCurrent().draw(d);
    }
}
