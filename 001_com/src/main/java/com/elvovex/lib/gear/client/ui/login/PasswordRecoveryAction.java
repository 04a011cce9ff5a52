/*
 * Opens the password recovery dialog when its button is pressed. It builds a username field
 * prefilled from the controller's username field and an empty email field. It places both under
 * explanatory text that includes a support email link and shows the dialog through the dialog
 * host. PasswordRecoveryListener then handles the choice and reads those same two fields.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.i18n.Localizer;
import com.elvovex.lib.text.TextDocument;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.client.net.account.config.SupportInfo;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.client.ui.widget.basic.control.ButtonAction;
import com.elvovex.lib.client.ui.widget.basic.control.DialogHost;
import com.elvovex.lib.client.ui.widget.basic.control.TextField;
import com.elvovex.lib.client.ui.widget.basic.control.TextLabel;
import com.elvovex.lib.client.ui.widget.dialog.OptionDialog;
import com.elvovex.lib.client.ui.widget.style.DialogType;

class PasswordRecoveryAction extends ButtonAction {

	final DialogHost host;
	final DefaultLoginController owner;

	PasswordRecoveryAction(DefaultLoginController owner, DialogHost host) {
		super();
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void perform()
{
		// show dialog
	    TextField textFieldUser = new TextField(
	    		owner.getContext().getInputStyle(), owner.usernameField.getText(), 32);
	    textFieldUser.setHint(Localizer.get("EnterUsername[i18n]: Enter username") + "...");
	    textFieldUser.setFlowType(FlowType.POPULAR);
	    // The email field starts empty, unlike the username field, and uses the same 32 argument.
	    TextField textFieldEmail = new TextField(
	    		owner.getContext().getInputStyle(), 32);
	    textFieldEmail.setHint(Localizer.get("EnterEmail[i18n]: Enter email") + "...");
	    textFieldEmail.setFlowType(FlowType.POPULAR);
	    // Button order matters: Recover is index 0 and Cancel is index 1, which is what
	    // PasswordRecoveryListener tests for.
	    OptionDialog dialog = new OptionDialog(owner.getContext().getStage(),
	    		DialogType.INQUIRY, 
	    		Localizer.get("PasswordRecovery[i18n]: Password Recovery"), 
	    		new String[] {
	    				Localizer.get("Recover[i18n]: Recover"), 
	    				Localizer.get("Cancel[i18n]: Cancel") 
	    		}, 
	    		Components.createList(
	    				Components.createVerticalSpan(".-...", new TextLabel(
	    						owner.getContext().getTextStyle(),
	    						TextDocument.createWithCapacity(4)
	    									.appendParagraph(Localizer.get("RecoveryEnterUsernameAndEmailETC[i18n]: For recovery, enter both username and email address for your account."))
	    									.appendParagraph(Localizer.format("RecoveryNoEmailETC[i18n]: If you made any purchases, contact us at the following email address {0} with your {BOLD}order number{/BOLD} and we can look up your account.", 
	    													 "{LINK:mailto:" + SupportInfo.getInstance().getEmail() + "}" + SupportInfo.getInstance().getEmail() + "{/LINK}"
	    													 )
	    											)
	    						)
	    					),
	    				Components.createGrid(),
	    				Components.createFlow(textFieldUser, 40, 40, 0, 0),
	    				Components.createFlow(textFieldEmail, 40, 40, 0, 0),
	    				Components.createGap(20)
	    		        ), // end createList
	    		460, 
	    		260);
		// The listener gets the field instances themselves, so it can still read their text after
		// it closes the dialog.
		dialog.setListener(new PasswordRecoveryListener(this, dialog, textFieldUser, textFieldEmail));
		// The dialog is shown through the host given at construction, not through the controller's
		// context.
		host.showDialog(dialog);
	}
}
