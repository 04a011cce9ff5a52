/*
 * Rebuilds a vertical list on each setUsers call. The list holds one row per friend, each with its
 * own invite button, and separators between rows. If the array is null or empty, it holds a single
 * localized message instead. getContent returns that list, and setSelectionListener only stores
 * the listener.
 */
package com.elvovex.lib.boot.social.ui;

import static com.elvovex.lib.layout.Components.createFlow;
import static com.elvovex.lib.layout.Components.createHorizontalSpan;
import static com.elvovex.lib.layout.Components.createMiddleFillX;
import static com.elvovex.lib.layout.Components.createPadded;
import static com.elvovex.lib.layout.Components.createVertical;

import com.elvovex.lib.base.graphics.geom.Dimension2;
import com.elvovex.lib.base.ui.mvc.Builder;
import com.elvovex.lib.base.ui.mvc.Defaults;
import com.elvovex.lib.base.ui.view.Component;
import com.elvovex.lib.base.ui.view.layout.Panel;
import com.elvovex.lib.base.ui.view.state.EnableState;
import com.elvovex.lib.base.ui.view.widget.basic.Button;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.base.ui.view.widget.basic.Separator;
import com.elvovex.lib.base.util.Localizer;
import com.elvovex.lib.boot.review.Friend;
import com.elvovex.lib.boot.review.OnlineStatus;

public class FriendsListPanel extends FriendsPanelBase {

    private final Panel friendList = createVertical(64);
    SelectionListener selectionListener;

    public FriendsListPanel() {
        this(Defaults.DEFAULT);
    }
    public FriendsListPanel(Builder builder) {
        super(builder);
    }

    @Override
    public Component getContent() {
        return this.friendList;
    }

    @Override
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void setUsers(Friend[] users) {
        // Clearing first makes each call replace the list rather than append to it, so calling
        // twice with the same array still yields one copy of each row.
        friendList.clear();
        if ((users == null) || (users.length < 1)) {
            friendList.add(new Label(
                    this.getComponents().getTextStyle(), Localizer.localize("FriendsListEmptyMakeSureOnlineETC[i18n]: The friends list has come up empty. Make sure your status is set to \"Online\".")
            ));
        }
        else
        for(int i = 0; i < users.length; i++){
            // Elements are used without a null check, so a null entry fails at the getStatus call
            // below.
            Friend user = users[i];
            // A separator goes before every row except the first. Three friends give three rows
            // and two separators, five children in all.
            if (i >= 1) {
                friendList.add(
                        new Separator(
                                this.getComponents().getSeparatorStyle(),
                                Dimension2.HORIZONTAL
                        )
                );
            }

            Button inviteButton = new Button(
                    this.getComponents().getButtonStyle(), Localizer.localize("Invite[i18n]: Invite")
            );

            // An ONLINE friend gets the highlighted enabled state, and every other status still
            // leaves the button enabled.
            inviteButton.setEnableState((user.getStatus() == OnlineStatus.ONLINE ? EnableState.ENABLED_HIGHLIGHTED : EnableState.ENABLED));
            // Each button gets its own action, bound to this panel and to this row's friend.
            inviteButton.setAction(new InviteAction(this, user));

            // The span string has one character per child. The user panel sits in a middle fill
            // and the invite button is padded separately.
            friendList.add(createHorizontalSpan(
                    "-.",
                    createMiddleFillX(createFlow(new UserPanel(user), 4, 4, 0, 0)),
                    createPadded(inviteButton,140)
            ));
        }
    }

}
