/*
 * Screen that shows the current session's friends. Construction builds a titled header around a
 * list view of one FriendsPage. visit then loads the friends asynchronously: it shows a progress
 * dialog and asks the review service to become visible, passing a LoadFriendsCallback. That
 * callback fills friendsPage and hands the header on to the visitor.
 */
package com.elvovex.lib.boot.social.ui;

import static com.elvovex.lib.layout.Components.createList;

import com.elvovex.lib.base.ui.Dialogs;
import com.elvovex.lib.base.ui.ProgressDialog;
import com.elvovex.lib.base.ui.mvc.Builder;
import com.elvovex.lib.base.ui.mvc.Defaults;
import com.elvovex.lib.base.ui.view.ModelVisitor;
import com.elvovex.lib.base.ui.view.screen.ScreenTitle;
import com.elvovex.lib.base.ui.view.widget.list.FriendsListView;
import com.elvovex.lib.base.util.Localizer;
import com.elvovex.lib.boot.core.BootSettings;

public class FriendsView extends ScreenBase {

    ScreenTitle header;
    FriendsViewListener listener;
    /**
     * As a field initializer this runs after super(builder) but before the constructor body, so
     * the page already exists when its listener is set.
     */
    FriendsPage friendsPage = new FriendsPage((FriendsPanelBase) this.create(FriendsPanelBase.factory));

    public FriendsView() {
        this(Defaults.DEFAULT);
    }
    public FriendsView(Builder builder) {
        super(builder);

        friendsPage.setListener(new FriendsViewPageListener(this));

        header = new ScreenTitle(this.getComponents().getContext());
        // The session name is passed through localize itself before it is substituted into the
        // title.
        header.setTitle(
                Localizer.localize(
                        "XFriends[i18n]: {0} Friends",
                        Localizer.localize(BootSettings.services.getReviewService().getSession().getName())
                )
        );
        header.setContent(
                createList(
                        new FriendsListView(
                                this.getComponents().getListStyle(),
                                friendsPage
                        ),
                        440,
                        380
                )
        );
    }

    @Override
    public void setListener(FriendsViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void visit(ModelVisitor visitor, int availableWidth, int availableHeight) {
        ProgressDialog progress = Dialogs.showProgress(
                Localizer.localize("loading[i18n]: loading") + "..."
        );
        // The progress dialog is not dismissed here; the callback dismisses it on both success and
        // failure.
        BootSettings.services.getReviewService().setVisible(new LoadFriendsCallback(this, progress, visitor), true);
    }

}
