/*
 * Builds the social landing view: a flex layout with a trailing column of search, support and
 * blocked-user rows, plus a scrolling user list. Each row's handle starts its own action class,
 * which reads the session and user stored here, so resolve and setUser must run before those
 * handles are used. setUser and setRestricted together decide which rows are visible. Restriction
 * hides search and support, and support is also hidden when the user equals Permissions.crewLeave.
 * Picking a user in the list opens that user's profile, and the window's callback reaches the
 * RefreshListener.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;

public class SocialPanel extends PanelBase {

    // bindings //
    Session account;
    /**
     * Current user, read by the search, support and blocked-user actions and by the unblock flow.
     */
    UserId user;

    // view //
    private boolean restricted = false;
    /**
     * The root view returned by getView; its trailing child holds the rows and its main child
     * holds the list.
     */
    private final FlexLayout panel = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

    private final UserListPanel userList;
    private final Component searchRow;
    private final WeightedLinearLayout supportRow;

    /**
     * Called without a check when a profile or unblock flow finishes, so it must be set before
     * then.
     */
    RefreshListener listener;

    // constructor //

    public SocialPanel() {
        // Uses the default environment as its view cache.
        this(Environment.DEFAULT);
    }

    public SocialPanel(ViewCache viewCache) {
        super(viewCache);

        // the search bar //
        Handle searchHandle = new Handle(getContext().getHandleView(), Messages.translate("Search[i18n]: Search") + "...");
        searchHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
        searchHandle.setListener(new SearchAction(this));
        // Kept as a field so setUser can hide it while the panel is restricted.
        searchRow = new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(12), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("FindAUser[i18n]: Find a User") + ": "))), UiFactory.newScaledBorder(searchHandle, 140)));

        // the help center //
        Handle supportHandle = new Handle(getContext().getHandleView(), "@\u202f" + Messages.translate("Support[i18n]: Support"));
        supportHandle.setListener(new SupportAction(this));
         // Kept as a field for the same reason; both restriction and the crewLeave check toggle
         // it.
         supportRow = UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(12), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.prefixedMessage("HelpNeeded[i18n]: Help Needed"))))
                , UiFactory.newScaledBorder(supportHandle, 140));

        // the blocked users //
        Handle blockedHandle = new Handle(getContext().getHandleView(), Messages.translate("Blocked[i18n]: Blocked"));
        // The row holding this handle is never hidden, unlike the search and support rows.
        blockedHandle.setListener(new BlockedUsersAction(this));

        // the connection list //
        panel.addTrailingChild(UiFactory.newSpannedColumn(".-.", this.searchRow
                , UiFactory.newCanvas(), new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedColumn("..", this.supportRow,
                UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(12), UiFactory.newCellMiddleFillX(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.prefixedMessage("BlockedUsers[i18n]: Blocked Users")))), UiFactory.newScaledBorder(blockedHandle, 140))))));

        // The list page is resolved from this view's cache, and selections open the profile
        // through BlockUserListener.
        userList = new UserListPanel((UserListPage)this.resolve(UserListPage.FACTORY));
        userList.setSelectionHandler(new BlockUserListener(this));
        // Wrapped in a ScrollView so a long user list scrolls inside the flex layout.
        panel.addChild((Component)new ScrollView(getContext().getGestureDetector(), userList), true);
    }

    // methods //

    @Override
    public Component getView() {
        return panel;
    }

    @Override
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void resolve(Session session) {
        // Stores the session for the row actions and gives the same session to the list.
        account = session;
        userList.setSession(session);
    }

    @Override
    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
        // Reapplies setUser with the stored user so row visibility reflects the new flag at once.
        this.setUser(user);
    }

    @Override
    public void setUser(UserId user) {
        this.user = user;
        // For a non-null user the list selects it and support is hidden only for crewLeave. For
        // null the selection is cleared and support is shown.
        if (user != null) {
            this.userList.setSelectedUser(user);
            this.supportRow.setVisibility(Permissions.crewLeave.equals(user) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        } else {
            this.userList.setSelectedUser((UserId)null);
            this.supportRow.setVisibility(Visibility.VISIBLE);
        }
        // Restriction is applied last so it overrides the support visibility set above. For
        // example, when restricted, both search and support are hidden whoever the user is.
        this.searchRow.setVisibility(restricted ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        if (restricted) this.supportRow.setVisibility(Visibility.INVISIBLE_GONE);
    }

}
