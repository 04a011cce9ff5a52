/*
 * Account security panel built once in the constructor and refreshed by loadProfile. It stacks a
 * login box (username, a fixed password mask and the verify row), a set-password box, a
 * change-password box and an account management box in one vertical layout returned by getView.
 * loadProfile stores the session and account that the verify button and its actions read later. It
 * then shows or hides the boxes from the host's session, the logon's verification state and the
 * account type.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public class AccountSecurityView extends ProfileViewBase {

	// fields
	Session client;
	/**
	 * Both stay null until loadProfile runs, and VerifyButton, VerifyAction and
	 * VerifyRequestCallback read them straight from this panel.
	 */
	UserId account;

	// widgets: layout and rows
	private final WeightedLinearLayout layout = UiFactory.newVerticalStripSized(16);
	/**
	 * The four optional boxes are fields so loadProfile can switch their visibility after
	 * construction.
	 */
	private final WeightedLinearLayout verifyRow;
	private final TextBox passwordSetRow;
	private final TextBox passwordChangeRow;
	private final WeightedLinearLayout accountRow;

	// widgets: login parameters
	private final TextValue loginUsernameField;
	private final TextValue loginPasswordField;
	/**
	 * A VerifyButton, which sets its own enabled state on each update.
	 */
	private final Handle verifyButton;

	public AccountSecurityView() {
		// Falls back to the default environment as view cache.
		this(Environment.DEFAULT);
	}
	
	/**
	 * Builds every widget once; nothing here reads a session, which loadProfile supplies later.
	 */
	public AccountSecurityView(ViewCache environment) {
		super(environment);

		// canvas: dummy
		layout.addChild(UiFactory.newCanvasHeight(10));

		// verify button: to be updated
		verifyButton = new VerifyButton(this, getContext().getHandleView(), Messages.translate("Verify[i18n]: Verify") + "...");
		// Clicking opens the account dialog through VerifyAction, which starts the verification
		// request.
		verifyButton.setListener(new VerifyAction(this));
		
		// verify account row
		verifyRow = UiFactory.newSpannedRow(".-.",
				UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("VerifyAccount[i18n]: Verify Account") + ":"))),
				UiFactory.newCanvas(),
				UiFactory.newSplitTop(UiFactory.newRelativeWidth(verifyButton, 140), -8));
		
		// login info
		ItemStyleDef r1nameTextStyle = (ItemStyleDef)getContext().getTicker();
		r1nameTextStyle.setGravity(-16711936);
		// The username label gets the ticker style adjusted just above; loadProfile fills in its
		// text.
		loginUsernameField = new AvatarNameLabel(this, r1nameTextStyle);
		// This label only ever holds the fixed mask, not a real password.
		loginPasswordField = new TextValue(getContext().getTicker(), "******");
		// The login box is the only child added with addWeighted; its content is padded with the
		// insets 8, 8, 8 and 0.
		layout.addWeighted(new TextBox(getContext().getLocale(), Messages.translate("GlobalLoginParameters[i18n]: Global Login Parameters"),
				UiFactory.newSplitFour(
						UiFactory.newSpannedColumn(".-..",
								UiFactory.newSpannedRow("-.",
										UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("LoginUsername[i18n]: Login Username") + ": "))),
										loginUsernameField),
								UiFactory.newSpannedRow("-.",
										UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("LoginPassword[i18n]: Login Password") + ": "))),
										loginPasswordField),
								UiFactory.newCanvas(),
								verifyRow),
						8, 8, 8, 0))
				);

		// canvas: dummy
		layout.addChild(UiFactory.newCanvasHeight(10));
		
		// set password row
		SingleLineEdit passwordSetField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		// Both set-password inputs get a placeholder, a mask character and the same layer as the
		// other inputs.
		passwordSetField.setPlaceholder(Messages.translate("EnterNewPassword[i18n]: Enter new password") + "...");
		passwordSetField.setMaskChar('\u00D7');
		passwordSetField.setLayer(KerningMode.POPULAR);
		
		SingleLineEdit passwordConfirmField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		passwordConfirmField.setPlaceholder(Messages.translate("ConfirmPassword[i18n]: Confirm password") + "...");
		passwordConfirmField.setMaskChar('\u00D7');
		passwordConfirmField.setLayer(KerningMode.POPULAR);

		Handle changeButton = new Handle(getContext().getHandleView(), Messages.translate("Change[i18n]: Change"));
		// ResetPasswordAction receives the confirm field first and the new-password field second.
		changeButton.setListener(new ResetPasswordAction(this, passwordConfirmField, passwordSetField));

		// Only one of this box and the change-password box is visible once an account is loaded.
		passwordSetRow = new TextBox(getContext().getLocale(), Messages.translate("SetaPassword[i18n]: Set a Password"),
				UiFactory.newSpannedColumn("..",
						UiFactory.newSpannedRow("-.", passwordSetField, UiFactory.newCanvasWidth(140)),
						UiFactory.newSpannedRow("-.", passwordConfirmField, UiFactory.newRelativeWidth(changeButton, 140))));
		layout.addChild(passwordSetRow);

		// change password row
		SingleLineEdit passwordField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		passwordField.setPlaceholder(Messages.translate("EnterNewPassword[i18n]: Enter new password") + "...");
		passwordField.setMaskChar('\u00D7');
		passwordField.setLayer(KerningMode.POPULAR);

		SingleLineEdit passwordRepeatField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		passwordRepeatField.setPlaceholder(Messages.translate("ConfirmPassword[i18n]: Confirm password") + "...");
		passwordRepeatField.setMaskChar('\u00D7');
		passwordRepeatField.setLayer(KerningMode.POPULAR);

		Handle changeButton1 = new Handle(getContext().getHandleView(), Messages.translate("Change[i18n]: Change"));
		// ChangePasswordAction gets the same argument order: repeat field first, new-password
		// field second.
		changeButton1.setListener(new ChangePasswordAction(this, passwordRepeatField, passwordField));

		passwordChangeRow = new TextBox(getContext().getLocale(), Messages.translate("ChangePassword[i18n]: Change Password"),
				UiFactory.newSpannedColumn("..",
						UiFactory.newSpannedRow("-.", passwordField, UiFactory.newCanvasWidth(140)),
						UiFactory.newSpannedRow("-.", passwordRepeatField, UiFactory.newRelativeWidth(changeButton1, 140))));
		layout.addChild(passwordChangeRow);

		// handle button: user data management
		Handle photoButton = new Handle(getContext().getHandleView(), Messages.translate("Manage[i18n]: Manage") + "...");
		// EditProfileAction2 handles the Manage button for personal data.
		photoButton.setListener(new EditProfileAction2(this));

		// account managment row box
		accountRow = UiFactory.newSpannedColumn("..",
				UiFactory.newCanvasHeight(10),
				new TextBox(getContext().getLocale(), Messages.translate("AccountManagement[i18n]: Account Management"),
						UiFactory.newSpannedRow(".-.",
								UiFactory.newCanvasWidth(8),
								UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PersonalData[i18n]: Personal Data") + ":"))),
								UiFactory.newRelativeWidth(photoButton, 140))
				));
		layout.addChild(accountRow);
	}

	@Override
	public Component getView() {
		// Returns the vertical layout built in the constructor; each call returns the same
		// instance.
		return layout;
	}

	@Override
	public void loadProfile(Session client, UserId account) {
		// Stored before the null check, so a null account also replaces the previous one seen by
		// the verify actions.
		this.client = client;
		this.account = account;
		
		if (account != null) {
			// update fields
			loginUsernameField.setText(client.getManager().getHost().getLogon().getName());
			
			// With a host session the set-password box is shown and the change box hidden; without
			// one, the reverse.
			if (client.getManager().getHost().hasSession()) {
				passwordSetRow.setVisibility(Visibility.VISIBLE);
				passwordChangeRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				passwordSetRow.setVisibility(Visibility.INVISIBLE_GONE);
				passwordChangeRow.setVisibility(Visibility.VISIBLE);
			}

			// add verify button if such is needed
			if (client.getManager().getHost().getLogon().getVisibility().isVerified()) {
				// is already verified
				verifyRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// need to verify
				verifyRow.setVisibility(Visibility.VISIBLE);
			}

			// Account management appears only when the account type is PEER.
			if (account.getType() == UserType.PEER) {
				accountRow.setVisibility(Visibility.VISIBLE);
			} else {
				accountRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			// A null account clears the username and hides all four optional boxes; the password
			// mask stays as it is.
			loginUsernameField.setText((CharSequence)null);
			passwordSetRow.setVisibility(Visibility.INVISIBLE_GONE);
			passwordChangeRow.setVisibility(Visibility.INVISIBLE_GONE);
			verifyRow.setVisibility(Visibility.INVISIBLE_GONE);
			accountRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
