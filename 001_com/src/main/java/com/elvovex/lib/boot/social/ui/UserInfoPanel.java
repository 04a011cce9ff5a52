/*
 * Presenter that shows one friend as an avatar beside a name and a status line. The layout is
 * built once in the constructor, and setUser only changes the three widgets inside it. Passing
 * null clears all three, so the same panel can be reused for another user.
 */
package com.elvovex.lib.boot.social.ui;

import static com.elvovex.lib.layout.Components.createBox;
import static com.elvovex.lib.layout.Components.createGrid;
import static com.elvovex.lib.layout.Components.createHorizontalSpan;
import static com.elvovex.lib.layout.Components.createInset;
import static com.elvovex.lib.layout.Components.createLabel;
import static com.elvovex.lib.layout.Components.createScroll;
import static com.elvovex.lib.layout.Components.createTopLeft;
import static com.elvovex.lib.layout.Components.createVerticalSpan;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.view.layout.ImageView;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.Presence;

public class UserInfoPanel extends UserPresenter {

    private Component content;
    private ImageView avatar = createBox();
    /**
     * Field initializers run after super(builder), so getComponents is already usable when these
     * labels are created.
     */
    private TextValue nameLabel = new TextValue(this.getComponents().getTextStyle());
    private TextValue statusLabel = new TextValue(this.getComponents().getTextStyle());

    public UserInfoPanel() {
        this(Environment.DEFAULT);
    }
    public UserInfoPanel(ViewCache builder) {
        super(builder);
        // The span strings match their child counts: three for the row, and two for the name and
        // status column.
        content = createHorizontalSpan(
                "..-",
                createTopLeft(createScroll(Integer.MIN_VALUE, createInset(avatar, 2))),
                createGrid(3),
                createVerticalSpan("..",
                        createLabel(nameLabel), createLabel(statusLabel)
                )
        );
    }

    @Override
    public Component getContent() {
        return this.content;
    }

    @Override
    public void setUser(FriendEntry user) {
        // A null user clears the avatar, name and status. Otherwise all three are set from that
        // user.
        if (user != null) {
            avatar.setSource(user.getAvatar());
            nameLabel.setText(user.getName());
            // ONLINE picks one color literal, and every other status gets the other.
            int color = (user.getStatus() == Presence.ONLINE ? -16711936 : -40960);
            // Status text is the enum name coloured through StringUtil2, so it is not localized.
            statusLabel.setText(StringUtil2.colored(user.getStatus().toString(), color));
        }
        else {
            avatar.setSource((Surface) null);
            nameLabel.setText((CharSequence) null);
            statusLabel.setText((CharSequence) null);
        }
    }

}
