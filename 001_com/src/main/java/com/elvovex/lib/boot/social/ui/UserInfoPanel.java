package com.elvovex.lib.boot.social.ui;

import static com.elvovex.lib.layout.Components.createBox;
import static com.elvovex.lib.layout.Components.createGrid;
import static com.elvovex.lib.layout.Components.createHorizontalSpan;
import static com.elvovex.lib.layout.Components.createInset;
import static com.elvovex.lib.layout.Components.createLabel;
import static com.elvovex.lib.layout.Components.createScroll;
import static com.elvovex.lib.layout.Components.createTopLeft;
import static com.elvovex.lib.layout.Components.createVerticalSpan;

import com.elvovex.lib.base.ui.mvc.Builder;
import com.elvovex.lib.base.ui.mvc.Defaults;
import com.elvovex.lib.base.ui.view.Component;
import com.elvovex.lib.base.ui.view.layout.ImageView;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.base.util.TextUtil;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.review.Friend;
import com.elvovex.lib.boot.review.OnlineStatus;

/**
 * Shows one friend: avatar on the left, with name and status stacked to its right.
 */
public class UserInfoPanel extends UserPresenter {

    private Component content;
    private ImageView avatar = createBox();
    private Label nameLabel = new Label(this.getComponents().getTextStyle());
    private Label statusLabel = new Label(this.getComponents().getTextStyle());

    public UserInfoPanel() {
        this(Defaults.DEFAULT);
    }
    public UserInfoPanel(Builder builder) {
        super(builder);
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
    public void setUser(Friend user) {
        // Null clears all three fields so a reused panel shows no stale friend.
        if (user != null) {
            avatar.setSource(user.getAvatar());
            nameLabel.setText(user.getName());
            // Green for online, orange-red for every other status.
            int color = (user.getStatus() == OnlineStatus.ONLINE ? -16711936 : -40960);
            // Status text is the enum name coloured through TextUtil, so it is not localized.
            statusLabel.setText(TextUtil.colored(user.getStatus().toString(), color));
        }
        else {
            avatar.setSource((Drawable) null);
            nameLabel.setText((CharSequence) null);
            statusLabel.setText((CharSequence) null);
        }
    }

}
