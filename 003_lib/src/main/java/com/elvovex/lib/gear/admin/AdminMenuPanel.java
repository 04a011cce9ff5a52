package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Admin menu of rows of action buttons. resolve shows or hides the shop and settings rows by the
 * session's rights.
 */
public class AdminMenuPanel extends AdminPanel {

	public AdminMenuPanel() {
		this(Environment.DEFAULT);
	}

	public AdminMenuPanel(final ViewCache cache) {
		super(cache);

		Handle buttonClearPending = new Handle(getContext().getHandleView(), Messages.translate("Translations[i18n]: Translations") + "...");
		buttonClearPending.setListener(new ClearPacksAction(this));
		// The pack size badge polls the owner's session on each tick, so it shows nothing until
		// resolve sets the session.
		AdminPackSizeLabel packSize = new AdminPackSizeLabel(this, getContext().getFocusRing(), buttonClearPending);
		packSize.setFont(HorizontalAlignment.RIGHT, -5);
		packSize.setColor(VerticalAlignment.TOP, 5);
		// The span pattern "-." is one label cell plus one fixed 140-wide button, and "-.." adds a
		// second button.
		pendingTextsRow = UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("PendingTexts[i18n]: Pending Texts") + ":")))), 8),
				UiFactory.newScaledBorder(packSize, 140));

		Handle buttonCheat = new Handle(getContext().getHandleView(), Messages.translate("Investigate[i18n]: Investigate") + "...");
		buttonCheat.setListener(new CheatAnalysisAction(this));
		cheatRow = UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("CheatAnalysis[i18n]: Cheat Analysis") + ":")))), 8),
				UiFactory.newScaledBorder(buttonCheat, 140));

		// setup (events, rooms):
				Handle buttonGames = new Handle(getContext().getHandleView(), "Events...");
				buttonGames.setListener(new StartAction(this));
				Handle buttonRooms = new Handle(getContext().getHandleView(), "Rooms...");
				buttonRooms.setListener(new ConnectAction(this));
				setupRow = UiFactory.newSpannedRow("-..", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), "Setup: ")))), 8),
						UiFactory.newScaledBorder(buttonGames, 140), UiFactory.newScaledBorder(buttonRooms, 140));

		Handle buttonAchievements = new Handle(getContext().getHandleView(), Messages.translate("Awards[i18n]: Awards") + "...");
		buttonAchievements.setListener(new StopAction(this));
		achievementsRow = UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Achievements[i18n]: Achievements") + ":")))), 8),
				UiFactory.newScaledBorder(buttonAchievements, 140));

		Handle buttonPromo = new Handle(getContext().getHandleView(), "Promo...");
		buttonPromo.setListener(new RestartAction(this));
		Handle buttonCatalog = new Handle(getContext().getHandleView(), "Catalog...");
		buttonCatalog.setListener(new UpdateAction(this));
		shopRow = UiFactory.newSpannedRow("-..", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), "Shop: ")))), 8),
				UiFactory.newScaledBorder(buttonPromo, 140), UiFactory.newScaledBorder(buttonCatalog, 140));

		// settings:
		Handle buttonSettings = new Handle(getContext().getHandleView(), Messages.translate("Settings[i18n]: Settings") + "...");
		buttonSettings.setListener(new LaunchAction(this));
		settingsRow = UiFactory.newSpannedRow("-.", 
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Settings[i18n]: Settings") + ":")))), 8),
				UiFactory.newScaledBorder(buttonSettings, 140));

		// ip/id bans:
		Handle buttonIpBan = new Handle(getContext().getHandleView(), "IPs & IDs...");
		buttonIpBan.setListener(new IpBanAction(this));

		// The span pattern has one character per child below: 14 in total, with '-' marking the
		// canvas that takes the spare space.
		layout.addWeighted(UiFactory.newSpannedColumn("..........-...", pendingTextsRow, 
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
				cheatRow,
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
				setupRow, achievementsRow, 
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
				shopRow, settingsRow,
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
				/* empty */
				UiFactory.newCanvas(),
				UiFactory.newSplitFour(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Please consult before using IP and ID bans.")), 8, 8, 0, 6), 
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8), 
				UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), "Limit Access: ")))), 8),
				UiFactory.newScaledBorder(buttonIpBan, 140))
				));
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.gear.admin.AdminPanel#setHandler(com.elvovex.lib.gear.admin.Handler)
	 */
	@Override
	public void setHandler(final Handler listener) {
		// CheatAnalysisAction calls this handler without a null check, so a handler must be set
		// before that button is used.
		this.listener = listener;
	}

	@Override
	public Component getView() {
		return layout;
	}

	@Override
	public void resolve(final Session server) {
		// The button actions read this session. ClearPacksAction dereferences it directly, so
		// resolve must run before that button is used.
		this.server = server;

		pendingTextsRow.setVisibility(Visibility.VISIBLE);
		cheatRow.setVisibility(Visibility.VISIBLE);
		setupRow.setVisibility(Visibility.VISIBLE);
		achievementsRow.setVisibility(Visibility.VISIBLE);

		// only permitted users can change shop and settings:
		if (server != null && Permissions.isAllowed(server.getManager().getHost(), true)) {
			shopRow.setVisibility(Visibility.VISIBLE);
			settingsRow.setVisibility(Visibility.VISIBLE);
		} else {
			// INVISIBLE_GONE hides the rows, unlike the other rows, which are always made visible.
			shopRow.setVisibility(Visibility.INVISIBLE_GONE);
			settingsRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	// non-final
	Session server;
	
	private WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
	private WeightedLinearLayout pendingTextsRow;
	private WeightedLinearLayout cheatRow;
	private WeightedLinearLayout setupRow;
	private WeightedLinearLayout achievementsRow;
	private WeightedLinearLayout settingsRow;
	private WeightedLinearLayout shopRow;

	Handler listener;

}
