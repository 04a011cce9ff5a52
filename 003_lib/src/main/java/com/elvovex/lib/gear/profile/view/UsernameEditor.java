/*
 * Username editor drawn as an option menu with one Confirm entry whose body holds an info label,
 * the username field and a display-name row. update stores the session and account, chooses the
 * info text from the init flag and the account type, and fills both fields from the account's name
 * and alias. ConfirmListener and UsernameCheckCallback reach the package-visible menu,
 * usernameField, client, account and listener directly. They expect update and setListener to have
 * run before Confirm is chosen.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserType;

public class UsernameEditor extends EditorController {

	/**
	 * Package-visible so ConfirmListener and UsernameCheckCallback can close it.
	 */
	final OptionMenu menu;

	// top widgets
	private final TextValue infoLabel;
	
	// center widgets
	final SingleLineEdit usernameField;
	private final EditableTextValue displayNameField;

	// fields
	Session client;
	/**
	 * Set by update and read by ConfirmListener when Confirm is chosen; null until update runs.
	 */
	Account account;
	/**
	 * Set through UsernameEditDialog's constructor; UsernameCheckCallback calls it when the check
	 * task completes.
	 */
	ChangeCallback listener;

	public UsernameEditor() {
		this(Environment.DEFAULT);
	}
	
	public UsernameEditor(ViewCache environment) {
		super(environment);
		
		// label: info to user
		WeightedLinearLayout verticalLayout = UiFactory.newVerticalStripSized(8);
		infoLabel = new TextValue(getContext().getTicker());
		verticalLayout.addChild(UiFactory.newSplitWith(UiFactory.newFrameMedium(infoLabel), 8));
		verticalLayout.addWeighted(UiFactory.newCanvas());

		// username input
		usernameField = new SingleLineEdit(getContext().getEncoder(), "", MathUtil.min(32, 64));
		usernameField.setLayer(KerningMode.POPULAR);
		verticalLayout.addChild(UiFactory.newCellBottomCenter(UiFactory.newSplitFour(usernameField, 20, 20, 0, 0)));

		// label and field: "Name:" and display name field
		displayNameField = new EditableTextValue(getContext().getVibrator());
		verticalLayout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow(".-",
				UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("DisplayName[i18n]: Display Name") + ": ")),
				displayNameField), 25, 25, 0, 0));
		verticalLayout.addChild(UiFactory.newCanvasHeight(20));

		// confirm option menu
		menu = new OptionMenu(getContext().getFontMetrics(), Messages.translate("UsernameEditor[i18n]: Username Editor"),
				new CharSequence[] { Messages.translate("Confirm[i18n]: Confirm") });
		menu.setListener(new ConfirmListener(this));
		// ConfirmListener receives the selected item; the strip becomes the menu's body inside a
		// grid sized 400 by 190.
		menu.setLabel(UiFactory.newGrid(verticalLayout, 400, 190));
	}
	
	@Override
	public void setListener(ChangeCallback listener) {
		this.listener = listener;
	}

	@Override
	public void paint(Widget canvas, int width, int height) {
		// Only the menu is drawn; width and height are not used.
		canvas.draw(menu);
	}

	@Override
	public void update(Session client, Account account, boolean init) {
		this.client = client;
		this.account = account;

		// labels
		if (init) {
			// The init flag takes precedence over the account type; the placeholder in the text is
			// filled with 24.
			infoLabel.setText(Messages.translateFormat("UsernameEditorXHoursETC[i18n]: We have auto-created a username for the account. You are free to change your username anytime within the next {0} hours.", Long.valueOf(24L)));
		} else if ((account != null) && (account.getUser().getType() == UserType.PEER)) {
			infoLabel.setText(Messages.translate("UsernameEditingInfoLoginETC[i18n]: Update the username for your account. Please make sure to login via your new username once you changed it."));
		} else {
			// Used for a null account, or for any non-PEER account when init is false.
			infoLabel.setText(Messages.translate("UsernameEditingInfoForMiscETC[i18n]: You can update the username and display name below. Choose wisely."));
		}

		// name text boxes
		if (account != null) {
			// The field starts as the current name, so confirming without an edit just closes the
			// menu.
			usernameField.setText(account.getName());
			displayNameField.setText(account.getAlias());
		} else {
			// With no account both fields are cleared; ConfirmListener then only closes the menu.
			usernameField.setText((CharSequence)null);
			displayNameField.setText((CharSequence)null);
		}
	}
	
}
