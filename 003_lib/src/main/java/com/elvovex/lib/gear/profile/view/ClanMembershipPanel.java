/*
 * Builds a clan membership screen from four stacked sections: an explanatory text, a status box, a
 * pending-request panel that lists the requested clan with a Retract button, and an options panel
 * for searching a clan to join or creating one by name. The button and key handlers are small
 * package classes that hold this panel and read its session and clan list. startRefresh resets the
 * sections and asks the host for the account's clan entries; the JoinRequestsLoader built with
 * this panel receives the answer. resolve must supply the session before a refresh or any action
 * runs.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserType;

/**
 * A panel that lets the user join or create a clan, or retract a pending join request.
 */
public class ClanMembershipPanel extends ClanControllerBase {

    /**
     * Set by resolve and null until then. With no session, startRefresh sends no request, while
     * the join and retract handlers call methods on it, so it must be set before they fire.
     */
    Session group;

    /**
     * Root view returned by getView; each section below is added to it in construction order.
     */
    private final FlexLayout contents = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

    /**
     * Shown alone by startRefresh while the other two sections are gone.
     */
    final TextBox createPanel;

    final WeightedLinearLayout pendingPanel;
    /**
     * Shows the clan the pending request targets; RetractClanRequestAction reads the user of its
     * profile as the clan to withdraw from.
     */
    final ProfileDisplay clanList;

    final WeightedLinearLayout optionsPanel;
    private final FramedPanel joinRow;
    private final FramedPanel createRow;


    ClanListener listener;

    /**
     * Creates the clan view using the current environment view cache.
     */
    public ClanMembershipPanel() {
        this(Environment.DEFAULT);
    }

    /**
     * Creates the clan view using the provided view cache.
     *
     * @param cache - the view cache to use.
     */
    public ClanMembershipPanel(ViewCache cache) {
        super(cache);

        // create view style
        contents.addTrailingChild(new FramedPanel(getContext().getColorScheme(),
                new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitFour(new Button(getContext().getSensors(), RichText.create(4)
                .addBold(Messages.translate("NoClanMembership[i18n]: No Clan Membership"))
                .addText(Messages.translate("NoClanMembershipETC[i18n]: You are currently not a member of a clan."))
                .addList(new String[]{Messages.translate("NoClanJoinAClan[i18n]: {LINE}Join{/LINE} a Clan"), Messages.translate("NoClanCreateAClan[i18n]: {LINE}Create{/LINE} a Clan")}, ListType.ALPHA_UPPERCASE, ListNumbering.PAREN_DOUBLE)
                .addText(Messages.translate("NoClanJoinOrCreateClanIfPlayInTeamETC[i18n]: Please note you are required to either join or create a clan if you {BOLD}play in teams{/BOLD} against other players, i.e. {BOLD}ganging{/BOLD} up on others. You are not required to be part of a clan if you are playing on your own (lone wolf)."))),
                    6, 0, 6, 0), Boolean.TRUE)), true);

        // create panel
        createPanel = new TextBox(getContext().getSerializer());
        contents.addChild(createPanel, true);

        // pending request panel
        pendingPanel = UiFactory.newVerticalStripSized(8);
        contents.addChild(pendingPanel, true, false);

        // The profile view is resolved through the view cache rather than constructed here, so the
        // cache decides its concrete type.
        clanList = new ProfileDisplay((ProfileViewBase2) resolve(ProfileViewBase2.FACTORY));
        pendingPanel.addWeighted(new FramedPanel(getContext().getColorScheme(), clanList));

        final Handle retractButton = new Handle(getContext().getHandleView(), Messages.translate("Retract[i18n]: Retract"));
        retractButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
        // The handler keeps this panel so that it can read clanList and the session when clicked.
        retractButton.setListener(new RetractClanRequestAction(this));

        pendingPanel.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitLeft(UiFactory.newSpannedColumn("...", UiFactory.newFrameMedium(new TextValue(Messages.translate("PendingRequestWithAboveClanETC[i18n]: You have pending request with the clan listed above. Please wait for approval from the clan administrators."))), UiFactory.newCanvasHeight(5), UiFactory.newSpannedRow(".-.", UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("CancelRequestToJoin[i18n]: Cancel Request to Join") + ":"))), UiFactory.newCanvas(), UiFactory.newRelativeWidth(retractButton, 140))), 8)));

        // options panel
        this.optionsPanel = UiFactory.newVerticalStripSized(8);
        contents.addChild(optionsPanel);

        // add join group options...
        final Handle searchButton = new Handle(getContext().getHandleView(), Messages.translate("Search[i18n]: Search") + "...");
        searchButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
        // Opens a clan-only search dialog; choosing a result sends a join request.
        searchButton.setListener(new JoinClanAction(this));

        joinRow = new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedRow(".-.",
            UiFactory.newCanvasWidth(8), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("JoinAClan[i18n]: Join a Clan") + ": "))), UiFactory.newRelativeWidth(searchButton, 140)));
        optionsPanel.addChild(joinRow);

        // add create group options...
        WeightedLinearLayout createBox = UiFactory.newVerticalStripSized(4);

        // add interface...
        final SingleLineEdit nameField = new SingleLineEdit(getContext().getEncoder(), "", 64);
        final Handle createButton = new Handle(getContext().getHandleView(), Messages.translate("Create[i18n]: Create") + "...");

        nameField.setPlaceholder(Messages.translate("EnterClanName[i18n]: Enter clan name") + "...");
        // Pressing the field's action key runs the create button's handler, so the button must
        // already exist when this listener is built.
        nameField.setListener(new ClanNameFieldAction(this, createButton));
        // The create handler reads the field's text at click time, not now.
        createButton.setListener(new CreateClanAction(this, nameField));

        Component[] row = new Component[2];
        row[0] = nameField;
        row[1] = UiFactory.newRelativeWidth(createButton, 140);
        createBox.addChild(UiFactory.newSpannedRow("-.", row));

        // Rules shown to the user; CreateClanAction itself only rejects a null or empty name
        // before passing it on.
        createBox.addChild(UiFactory.newSplitLeft(UiFactory.newFrameMedium(new Button(getContext().getSensors(), RichText.create(4)
        .addText("{LINE}" + Messages.translate("ClanName[i18n]: Clan Name") + "{/LINE}:")
        .addList(new String[]{Messages.translateFormat("MinimumXCharacters[i18n]: Minimum {0} Characters", Integer.valueOf(5)), Messages.translateFormat("CharactersX[i18n]: Characters: {0}", "a-z, A-Z, 0-9")}, ListType.BULLET)
        .addText(Messages.translate("NoteInappropriateClanNameETC[i18n]: Please note that inappropriate clan names will result in termination of your clan.")))), 6));
        createRow = new FramedPanel(getContext().getColorScheme(), createBox);
        optionsPanel.addChild(createRow);
    }

    @Override
    public void setListener(ClanListener listener) {
        this.listener = listener;
    }

    @Override
    public Component getView() {
        return contents;
    }

    @Override
    public void resolve(Session group) {
        // Only stores the session; nothing reloads until startRefresh is called.
        this.group = group;
    }

    @Override
    public void startRefresh() {
        // show the loading state...
        createPanel.setVisibility(Visibility.VISIBLE);
        pendingPanel.setVisibility(Visibility.INVISIBLE_GONE);
        optionsPanel.setVisibility(Visibility.INVISIBLE_GONE);

        // Without a session the panel stays in this reset state.
        if (group != null) {
            // start loading...
            group.getManager().getHost().loadStatus2(new JoinRequestsLoader(this), 0L, 100L, group.getManager().getHost().getAccount(), UserType.CLAN);
        }
    }
}
