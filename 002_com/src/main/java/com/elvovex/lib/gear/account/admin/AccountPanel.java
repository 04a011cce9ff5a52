/*
 * Builds an account settings panel with three parts: a global login block showing the username and
 * a masked password, a username change row, and two password sections. Only one password section
 * is visible at a time, chosen by setProfile. Each Change button gets its own action object that
 * holds this panel and the editors it reads. The actions reach the server through the session
 * field, which stays null until setProfile stores it, so setProfile must run with a session before
 * any button is pressed. setView stores the callback that the username flow later calls to
 * continue and report a change.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.module.Contexts;
import com.elvovex.lib.base.ui.module.ModuleContext;
import com.elvovex.lib.base.ui.widget.element.Element;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.TextPaddedView;
import com.elvovex.lib.base.ui.widget.element.layout.pane.LayoutPane;
import com.elvovex.lib.base.ui.widget.style.Visibility;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ObjectId;

/**
 * Panel to change your account name and password.
 */
public class AccountPanel extends ProfileEditorViewBase {

	//server communication
	DaemonSession session;

	//data
	private ObjectId user;
	
	//components
	private LayoutPane root = Ui.column(16);

	/**
	 * Shown only when the current login came through the auth provider; setProfile toggles it
	 * against changePasswordSection.
	 */
	private TextPaddedView passwordSection;
	/**
	 * Shown for logins that did not come through the provider, and hidden together with
	 * passwordSection when setProfile gets a null user.
	 */
	private TextPaddedView changePasswordSection;
	
	//global login
	TextFieldBase usernameField;
	/**
	 * Shows a fixed row of asterisks; setProfile never updates it, so the real password is never
	 * displayed.
	 */
	private TextFieldBase passwordField;

	/**
	 * Set by setView. UsernameCheckCallback and UsernameChangeCallback call it without a null
	 * check, so setView must run before a username change is attempted.
	 */
	ProfileEditorCallback listener;
	
	public AccountPanel(AdminContext admin) {
		// Uses the default module context.
		this(Contexts.DEFAULT, admin);
	}
	
	public AccountPanel(ModuleContext context, AdminContext admin) {
		super(context);

		// fill in the panel
		root.add(Ui.gap(10));

		// Package-visible so that UsernameChangeCallback can write the new name into it after a
		// successful change.
		usernameField = new TextFieldBase(getSkin().labelStyle());
		passwordField = new TextFieldBase(getSkin().labelStyle(), "******");
		
		// Each row puts a label, glue and a value field together, and the whole block sits inside
		// an 8-unit inset.
		root.append(new TextPaddedView(getSkin().sectionStyle(), Messages.getMessage("GlobalLoginParameters[i18n]: Global Login Parameters"),
			Ui.inset(Ui.vbox("..", 
				Ui.hbox(".-.", Ui.wrap(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("LoginUsername[i18n]: Login Username") + ":")), Ui.glue(), usernameField),
				Ui.hbox(".-.", Ui.wrap(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("LoginPassword[i18n]: Login Password") + ":")), Ui.glue(), passwordField)
			), 8)
			)
		);

		// space between username/password and change name
		root.add(Ui.gap(10));
		
		//username
		final MultiLineEditor usernameEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		usernameEdit.setHint(Messages.getMessage("Enterusername[i18n]: Enter username") + "...");
		usernameEdit.setAlignment(KerningMode.POPULAR);
		
		IconButton changeButton = new IconButton(getSkin().buttonStyle(), Messages.getMessage("Change[i18n]: Change"));
		// The action reads this editor's text only when the button is released, then starts the
		// availability check described in UsernameCheckAction.
		changeButton.addListener(new UsernameCheckAction(this, usernameEdit, admin));

		root.add(new TextPaddedView(Messages.getMessage("UsernameAndDisplayName[i18n]: Username/Display Name"), Ui.hbox("-.", usernameEdit, Ui.sized(changeButton, 120)) ));
		
		// space between username and password
		root.add(Ui.gap(10));
		
		//new password
		final MultiLineEditor newPasswordEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		newPasswordEdit.setHint(Messages.getMessage("Enternewpassword[i18n]: Enter new password") + "...");
		// Masks typed characters with the multiplication sign; the other password editors below
		// use the same mask.
		newPasswordEdit.setEchoChar('\u00d7');
		newPasswordEdit.setAlignment(KerningMode.POPULAR);

		final MultiLineEditor confirmPasswordEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		confirmPasswordEdit.setHint(Messages.getMessage("Confirmnewpassword[i18n]: Confirm new password") + "...");
		confirmPasswordEdit.setEchoChar('\u00d7');
		confirmPasswordEdit.setAlignment(KerningMode.POPULAR);

		IconButton setPasswordButton = new IconButton(getSkin().buttonStyle(), Messages.getMessage("Change[i18n]: Change"));
		// The confirm editor comes before the new editor, matching the parameter order of
		// SetPasswordAction's constructor.
		setPasswordButton.addListener(new SetPasswordAction(this, confirmPasswordEdit, newPasswordEdit));

		// The explanatory text names the auth provider when one is configured and shows N/A
		// otherwise, so building the panel does not fail when there is no provider.
		passwordSection = new TextPaddedView(getSkin().sectionStyle(), Messages.getMessage("SetaPassword[i18n]: Set a Password"),
			Ui.vbox("...",
					Ui.pad(
						Ui.wrap(new TextFieldBase(getSkin().labelStyle(), Messages.format("SetProviderPasswordETC[i18n]: You need to set a password if you want to login outside of {0}. Use the \"Login Username\" from above to login.",
							AppHost.getInstance().getAuthProvider() != null ? AppHost.getInstance().getAuthProvider().getName().toString() : "N/A"))
					), 8, 8, 4, 8),
					Ui.hbox("-.",
						newPasswordEdit,
						Ui.strut(120)
					),
					Ui.hbox("-.",
						confirmPasswordEdit,
						Ui.sized(setPasswordButton, 120)
					)
			)
		);
		root.add(passwordSection);
		
		// change password
		
		//old password
		final MultiLineEditor oldPasswordEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		oldPasswordEdit.setHint(Messages.getMessage("Enteroldpassword[i18n]: Enter old password") + "...");
		oldPasswordEdit.setEchoChar('\u00d7');
		oldPasswordEdit.setAlignment(KerningMode.POPULAR);

		//new password
		final MultiLineEditor changeNewPasswordEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		changeNewPasswordEdit.setHint(Messages.getMessage("Enternewpassword[i18n]: Enter new password") + "...");
		changeNewPasswordEdit.setEchoChar('\u00d7');
		changeNewPasswordEdit.setAlignment(KerningMode.POPULAR);

		final MultiLineEditor changeConfirmPasswordEdit = new MultiLineEditor(getSkin().inputStyle(), "", 32);
		changeConfirmPasswordEdit.setHint(Messages.getMessage("Confirmnewpassword[i18n]: Confirm new password") + "...");
		changeConfirmPasswordEdit.setEchoChar('\u00d7');
		changeConfirmPasswordEdit.setAlignment(KerningMode.POPULAR);

		IconButton changePasswordButton = new IconButton(getSkin().buttonStyle(), Messages.getMessage("Change[i18n]: Change"));

		// Only the new and confirm editors are passed; the action reads the username and key from
		// the session when the button is pressed.
		changePasswordButton.addListener(new ChangePasswordAction(this, changeConfirmPasswordEdit, changeNewPasswordEdit, admin));

		changePasswordSection = new TextPaddedView(getSkin().sectionStyle(), Messages.getMessage("ChangePassword[i18n]: Change Password"),
		Ui.vbox("..",
			Ui.hbox("-.", changeNewPasswordEdit, Ui.strut(120)),
			Ui.hbox("-.", changeConfirmPasswordEdit, Ui.sized(changePasswordButton, 120))
		)
		);
		root.add(changePasswordSection);
	}

	@Override
	public Element getContent() {
		// Hosts return this column as the panel's content; every section above was added to it in
		// the constructor.
		return root;
	}
	
	@Override
	public void setView(ProfileEditorCallback listener) {
		this.listener = listener;
	}

	/**
	 * Stores the session and the user, then fills in the panel. With a user, the login name is
	 * read from the session's current account, not from the user id, so a non-null user needs a
	 * non-null session. Exactly one password section is then shown, depending on isProviderLogin.
	 * With a null user, the name is cleared and both sections are hidden. The session is stored in
	 * both cases.
	 */
	@Override
	public void setProfile(DaemonSession session, ObjectId user) {
		// session
		this.session = session;
		this.user = user;
		
		if (user != null) {
			// success
			usernameField.setText(session.getServer().getLogin().getAccount().getName());
	
			if (session.getServer().getLogin().isProviderLogin()) {
				passwordSection.setVisibility(Visibility.VISIBLE);
				changePasswordSection.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				passwordSection.setVisibility(Visibility.INVISIBLE_GONE);
				changePasswordSection.setVisibility(Visibility.VISIBLE);
			}
		} else {
			// clear things
			usernameField.setText((CharSequence)null);
			
			passwordSection.setVisibility(Visibility.INVISIBLE_GONE);
			changePasswordSection.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
}
