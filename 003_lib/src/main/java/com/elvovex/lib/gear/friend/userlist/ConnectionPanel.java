/*
 * Displays one friend connection and, once a profile is set, that user's row with info panel,
 * name, mutual marker and edit button. A vertical strip holds two rows and toggles between them.
 * contentRow shows after setEntries, or after clear while a connection is bound. actionRow shows
 * after setUser. Clicks from the info panel and the edit dialog reach the UserActionHandler given
 * to setActionHandler, which must be set before the user interacts. refresh only forgets the bound
 * entry, so the next setEntries call rebuilds even for the same entry.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.profile.view.ProfilePresenter;
import com.elvovex.lib.gear.profile.view.UserInfoPanel;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.friends.FriendEntry;
import com.elvovex.lib.gear.friends.FriendStatus;

/**
 * Shows the currently selected user. Provides a place holder panel when empty.
 */
public class ConnectionPanel extends UserListController {

    // view //
    private final WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);
    /**
     * Shown while a connection is bound but no user is set; setUser hides it.
     */
    private final TextBox contentRow = new TextBox(this.getContext().getSerializer());
    /**
     * Holds the user row and a horizontal slider; it is visible only after setUser.
     */
    private final WeightedLinearLayout actionRow;
    private final UserInfoPanel connectionInfo;
    private final TextValue nameLabel;
    /**
     * Built as a GroupButton; setEntries sets its visibility from the connection's friend status.
     */
    private final Component mutualLabel;

    // bindings //
    FriendEntry connection;
    /**
     * Account set through setUser; clear resets it to null.
     */
    private Account user;
    /**
     * Read by ConnectionEditAction to decide whether the gift row is built.
     */
    boolean allowGift;

    /**
     * Receives the select, remove, block and gift requests made by this package's helper
     * listeners.
     */
    UserActionHandler listener;

    // constructor //

    public ConnectionPanel() {
        // Uses the default environment as its view cache.
        this(Environment.DEFAULT);
    }
    
    public ConnectionPanel(ViewCache viewCache) {
        super(viewCache);
        
        // add child content //
        view.addChild(contentRow);

        // action pane //
        actionRow = UiFactory.newVerticalStripSized(2);
        // Added after contentRow, so it sits below it in the strip.
        view.addChild(actionRow);

        // The presenter is resolved from this view's cache; clicks on the info panel go to
        // ConnectionSelectListener.
        connectionInfo = new UserInfoPanel((ProfilePresenter)this.resolve(ProfilePresenter.FACTORY));
        connectionInfo.setListener(new ConnectionSelectListener(this));
        nameLabel = new TextValue(getContext().getTicker());
        mutualLabel = new GroupButton(new TextValue(getContext().getTicker(), String.valueOf('\u2764')), Messages.translate("MutualConnectionETC[i18n]: Mutual Connection."));
        MenuButton editButton = new MenuButton((MenuButtonBase)this.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
        editButton.setAction(new ConnectionEditAction(this));
        // Places the info panel, name and mutual marker on the left with 5-wide gaps, then a
        // flexible canvas, then the edit button on the right.
        actionRow.addChild(UiFactory.newSpannedRow("...-..."
                , UiFactory.newCellMiddleLeft(connectionInfo), UiFactory.newCanvasWidth(5)
                , UiFactory.newCellMiddleLeft(nameLabel), UiFactory.newCanvas(), UiFactory.newCellMiddleLeft(mutualLabel), UiFactory.newCanvasWidth(5)
                , UiFactory.newCellMiddleRight(editButton)));

        actionRow.addChild(new Slider3(this.getContext().getCamera(), Orientation.HORIZONTAL));
    }
    
    // methods //
    
    @Override
    public Component getView() {
        return view;
    }

    @Override
    public void setActionHandler(UserActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void setEntries(FriendEntry connection, boolean allowGift) {
        // Compares by identity, so the same entry passed again is ignored; call refresh first to
        // force a rebuild.
        if (connection != this.connection) {
            this.connection = connection;
            this.allowGift = allowGift;
            // The marker shows for ADDED_MUTUAL or ADDED_FRIEND and is removed from the layout for
            // every other status.
            this.mutualLabel.setVisibility(connection.getStatus() == FriendStatus.ADDED_MUTUAL || connection.getStatus() == FriendStatus.ADDED_FRIEND ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            // Drops any user shown for the previous connection.
            this.clear();
            contentRow.setVisibility(Visibility.VISIBLE);
            actionRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    @Override
    public void refresh() {
        // Only the bound entry is forgotten; the rows keep their current visibility until the next
        // setEntries call.
        this.connection = null;
    }

    @Override
    public Account getSelectedUser() {
        return this.user;
    }

    @Override
    public void setUser(Account user, Permissions access, UserId you) {
        // Identity check again: passing the same Account object does not reload the profile or
        // swap the rows.
        if (user != this.user) {
            this.user = user;
            this.connectionInfo.setProfile(user, access);
            this.connectionInfo.setUser(you);
            this.nameLabel.setText(user.getAlias());
            // Swaps rows: the placeholder is hidden and the user row is shown.
            contentRow.setVisibility(Visibility.INVISIBLE_GONE);
            actionRow.setVisibility(Visibility.VISIBLE);
        }
    }

    @Override
    public void clear() {
        // Resetting to null lets a later setUser call with the same account take effect again.
        this.user = null;
        this.connectionInfo.clear();
        this.connectionInfo.setUser((UserId)null);
        this.nameLabel.setText((CharSequence)null);
        // show appropriate panel to user //
        if (connection != null) {
            contentRow.setVisibility(Visibility.VISIBLE);
            actionRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }


    @Override
    public void setUserSort(UserManager settings) {
        // The sort settings are passed to the info panel as its session.
        this.connectionInfo.setSession(settings);
    }

}
