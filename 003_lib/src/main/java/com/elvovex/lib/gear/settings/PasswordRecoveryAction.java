/*
 * Opens a password-recovery popup when its button is pressed. The popup holds a prefilled username
 * field and an empty email field, Recover and Cancel options, and text that shows the support mail
 * address as a mailto link. The menu and both fields go to PasswordRecoveryListener, which handles
 * the chosen option. The popup is drawn centred on the button that opened it.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;

class PasswordRecoveryAction extends HandleAdapter {
	
	// implementation
	
	final Handle recoverButton;
	final LoginPage page;
	PasswordRecoveryAction(LoginPage page, Handle recoverButton) {
		this.page = page;
		this.recoverButton = recoverButton;
	}
	
	// implementation - interface
	
	@Override
	public void start() {
		// recovery fields
		SingleLineEdit usernameField = new SingleLineEdit(page.getContext().getEncoder(), page.usernameField.getText(), 32);
		// The username field starts from the login page's current username text, so a name typed
		// there appears here too.
		usernameField.setPlaceholder(Messages.translate("EnterUsername[i18n]: Enter username") + "...");
		usernameField.setLayer(KerningMode.POPULAR);
		SingleLineEdit emailField = new SingleLineEdit(page.getContext().getEncoder(), 32);
		emailField.setPlaceholder(Messages.translate("EnterEmail[i18n]: Enter email") + "...");
		emailField.setLayer(KerningMode.POPULAR);

		// option menu with recovery panel
		OptionMenu dialog = new OptionMenu(
			page.getContext().getFontMetrics(),
			MessageType.INQUIRY,
			Messages.translate("PasswordRecovery[i18n]: Password Recovery"),
			new String[] {
				Messages.translate("Recover[i18n]: Recover"),
				Messages.translate("Cancel[i18n]: Cancel")
			},
			UiFactory.newGrid(UiFactory.newSpannedColumn(".-...",
				new Button(page.getContext().getSensors(),
							RichText.create(4)
								.addText(Messages.translate("RecoveryEnterUsernameAndEmailETC[i18n]: For recovery, enter both username and email address for your account."))
								.addText(Messages.translateFormat("RecoveryNoEmailETC[i18n]: If you made any purchases, contact us at the following email address {0} with your {BOLD}order number{/BOLD} and we can look up your account.", "{LINK:mailto:" + DescriptionHolder.get().getMail() + "}" + DescriptionHolder.get().getMail() + "{/LINK}"))
				),
				UiFactory.newCanvas(),
				UiFactory.newSplitFour(usernameField, 40, 40, 0, 0),
				UiFactory.newSplitFour(emailField, 40, 40, 0, 0),
				UiFactory.newCanvasHeight(20)
			), 460, 260)
		);
		// The listener gets the dialog and both fields so it can read the entered values when an
		// option is chosen.
		dialog.setListener(new PasswordRecoveryListener(this, dialog, usernameField, emailField));
		// The popup is centred on the button using integer halves. For example, a button at (100,
		// 200) that is 80 wide and 30 high gives (140, 215).
		UiFactory.getCurrent().draw(dialog, recoverButton.getAbsoluteX() + recoverButton.getWidth() / 2, recoverButton.getAbsoluteY() + recoverButton.getHeight() / 2);
	}

}
