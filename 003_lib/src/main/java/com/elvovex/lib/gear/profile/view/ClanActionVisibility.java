/*
 * Framed panel that, on every update, decides from the member's entry in the host's clan lookup
 * whether the owning GroupMenu shows its clan items and its leave row. Without a session, a member
 * or a found clan entry, both are hidden.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.keys.Role;

class ClanActionVisibility extends FramedPanel {

    final GroupMenu owner;

    ClanActionVisibility(GroupMenu owner, PanelState state, Component content) {
        super(state, content);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);

        if ((owner.group != null) && (owner.member != null)) {
            TeamMember m = owner.group.getManager().getHost().findClan(owner.member);
            if (m != null) {
                // active members can view the clan stuff
                owner.items.setVisibility(Role.ACTOR.includes(m.getKind()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                // The leave row is hidden exactly when Role.OWNER includes the member's kind, so
                // items and leave row are decided independently of each other.
                owner.leaveRow.setVisibility(Role.OWNER.includes(m.getKind()) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
            } else {
                // hide all...
                owner.items.setVisibility(Visibility.INVISIBLE_GONE);
                owner.leaveRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
        } else {
            // hide all...
            owner.items.setVisibility(Visibility.INVISIBLE_GONE);
            owner.leaveRow.setVisibility(Visibility.INVISIBLE_GONE);            
        }
    }
}
