/*
 * Builds and runs the login dialog as a two-column layout. With an enabled store service, the
 * columns are a platform "direct login" panel and the existing-user panel. Otherwise they are the
 * existing-user panel and the guest/new-user registration panel. The owner injects the credentials
 * view, account manager, stay-logged-in flag and state listener through the setters before paint
 * runs. Paint then fills the fields from the credentials and picks which control gets focus or
 * highlight. Button handlers keep a reference to this page, read its package-visible fields, and
 * call back setLoggingIn, showError and canRegister around their work.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.gear.store.RegionCheck;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class LoginPage extends AccountController {

  // text field access
  AccountView credentials;
  
  // dialog
  final Button dialog;

  // fields
  LoginStateListener listener;

  // login input
  final SingleLineEdit usernameField;
  /**
   * This field and usernameField are package-visible because LoginClickAction and
   * PasswordRecoveryAction read their text directly.
   */
  final SingleLineEdit passwordField;
  /**
   * Highlighted by paint when both login fields are already filled, and again by
   * setLoggingIn(false) after an attempt ends.
   */
  private final Handle loginButton;
  /**
   * Set from credentials.isRemembered() on every paint.
   */
  final Toggle autoLoginOption;
  /**
   * Only reachable on screen when the store service is enabled. Paint highlights it in that case.
   */
  private final Handle platformLoginButton;

  // ui-protected (from controller)
  UserManager account;
  /**
   * Passed as the last argument of account.refresh by LoginClickAction.
   */
  boolean stayLoggedIn;

  public LoginPage() {
    // Uses Environment.DEFAULT as the view cache.
    this(Environment.DEFAULT);
  }
  
  public LoginPage(ViewCache context) {
    super(context);

    // main layout
    WeightedLinearLayout mainLayout = UiFactory.newHorizontalStripSized(2);

    // left side: existing login/account
    WeightedLinearLayout userLayout = UiFactory.newVerticalStripSized(4);
    WeightedLinearLayout userFieldsLayout = UiFactory.newVerticalStripSized(8);
    WeightedLinearLayout automationLayout = UiFactory.newVerticalStripSized(8);

    // The existing-user box is weighted so it takes the spare height. The automation box follows
    // it after a 5-high spacer.
    TextBox userBox = new TextBox(getContext().getLocale(), Messages.translate("ExistingUser[i18n]: Existing User"), userFieldsLayout);
    userLayout.addWeighted(userBox);
    userLayout.addChild(UiFactory.newCanvasHeight(5));

    TextBox automationBox = new TextBox(getContext().getLocale(), Messages.translate("Automation[i18n]: Automation"), automationLayout);
    userLayout.addChild(automationBox);

    usernameField = new SingleLineEdit(getContext().getEncoder(), 32);
    usernameField.setPlaceholder(Messages.translate("EnterUsername[i18n]: Enter username") + "...");
    usernameField.setLayer(KerningMode.POPULAR);
    userFieldsLayout.addChild(usernameField);

    passwordField = new SingleLineEdit(getContext().getEncoder(), 32);
    passwordField.setPlaceholder(Messages.translate("EnterPassword[i18n]: Enter password") + "...");
    passwordField.setMaskChar('\u00d7');
    passwordField.setLayer(KerningMode.POPULAR);
    userFieldsLayout.addChild(passwordField);

    loginButton = new Handle(getContext().getHandleView(), Messages.translate("Login[i18n]: Login"));
    // The click action gets this page so it can read the fields, the account and stayLoggedIn, and
    // call setLoggingIn.
    loginButton.setListener(new LoginClickAction(this));
    userFieldsLayout.addChild(UiFactory.newSpannedRow(".-",
            UiFactory.newCanvasWidth(40),
            loginButton
    ));

    // A weighted empty canvas takes the leftover height between the login row and the recovery
    // button.
    userFieldsLayout.addWeighted(UiFactory.newCanvas());

    Handle passwordRecoveryButton = new Handle(getContext().getHandleView(), Messages.translate("PasswordRecovery[i18n]: Password Recovery"));
    // The button itself is passed so the recovery popup can be drawn at the button's centre.
    passwordRecoveryButton.setListener(new PasswordRecoveryAction(this, passwordRecoveryButton));
    userFieldsLayout.addChild(passwordRecoveryButton);

    autoLoginOption = new Toggle(getContext().getNotifier());
    autoLoginOption.setListener(new ShowAccountTask(this));
    
    automationLayout.addChild(UiFactory.newSpannedRow("..-",
    		UiFactory.newCellMiddleLeft(autoLoginOption),
    		UiFactory.newCanvasWidth(8),
    		UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("AutoLogin[i18n]: Auto-Login")))))
    ));

    // right side: register/create
    WeightedLinearLayout registerTabs = UiFactory.newVerticalStripSized(2);
    // The registration column is always built but is only added to the layout when no enabled
    // store service exists.
    WeightedLinearLayout registerNew = UiFactory.newVerticalStripSized(4);
    registerTabs.addWeighted(registerNew);
    WeightedLinearLayout registerGuestLayout = UiFactory.newVerticalStripSized(8);
    WeightedLinearLayout registerUserLayout = UiFactory.newVerticalStripSized(8);
    registerNew.addChild(new TextBox(getContext().getLocale(), Messages.translate("LoginAsGuest[i18n]: Login as Guest"), registerGuestLayout));
    registerNew.addWeighted(UiFactory.newCanvasHeight(5));
    registerNew.addChild(new TextBox(getContext().getLocale(), Messages.translate("NewUser[i18n]: New User"), registerUserLayout));

    Handle registerGuestButton = new Handle(getContext().getHandleView(), Messages.translate("CreateGuestLogin[i18n]: Create a Guest Login"));
    registerGuestButton.setListener(new GuestRegisterAction(this));
    registerGuestLayout.addChild(registerGuestButton);

    // The registration fields are locals, not page fields. Only RegisterAction holds them, which
    // is why all four are passed to it below.
    SingleLineEdit registerUsernameField = new SingleLineEdit(getContext().getEncoder(), "", 32);
    registerUsernameField.setPlaceholder(Messages.translate("EnterUsername[i18n]: Enter username") + "...");
    registerUsernameField.setLayer(KerningMode.POPULAR);
    registerUserLayout.addChild(registerUsernameField);

    SingleLineEdit registerPasswordField1 = new SingleLineEdit(getContext().getEncoder(), "", 32);
    registerPasswordField1.setPlaceholder(Messages.translate("EnterPassword[i18n]: Enter password") + "...");
    registerPasswordField1.setMaskChar('\u00d7');
    registerPasswordField1.setLayer(KerningMode.POPULAR);
    registerUserLayout.addChild(registerPasswordField1);

    SingleLineEdit registerPasswordField2 = new SingleLineEdit(getContext().getEncoder(), "", 32);
    registerPasswordField2.setPlaceholder(Messages.translate("ConfirmPassword[i18n]: Confirm password") + "...");
    registerPasswordField2.setMaskChar('\u00d7');
    registerPasswordField2.setLayer(KerningMode.POPULAR);
    registerUserLayout.addChild(registerPasswordField2);

    // The email field is created with 64 instead of the 32 used by the other fields.
    SingleLineEdit registerEmailField = new SingleLineEdit(getContext().getEncoder(), "", 64);
    registerEmailField.setPlaceholder(Messages.translate("OptionalEnterEmail[i18n]: Optional: Enter email") + "...");
    registerEmailField.setLayer(KerningMode.POPULAR);
    registerUserLayout.addChild(registerEmailField);

    Handle registerUserButton = new Handle(getContext().getHandleView(), Messages.translate("Register[i18n]: Register"));
    registerUserButton.setListener(new RegisterAction(this, registerUsernameField, registerPasswordField1, registerPasswordField2, registerEmailField));
    registerUserLayout.addChild(registerUserButton);
    
    // direct login panel
    WeightedLinearLayout direct = UiFactory.newVerticalStripSized(2);
    WeightedLinearLayout directLayout = UiFactory.newVerticalStripSized(8);
    direct.addWeighted(new TextBox(getContext().getLocale(), Messages.translate("DirectLogin[i18n]: Direct Login"), directLayout));

    // platform login
    StoreService store = BootController.displayFacade.getStoreService();
    String platformLabel;
    if (store != null) {
    	if (store.getHandler() == Market.APPLE) {
    		platformLabel = Messages.translate("LoginViaGameCenter[i18n]: Login via Game Center");
    	} else {
    		platformLabel = store.getHandler().getDisplayName() + " - " + Messages.translate("Login[i18n]: Login");
    	}
    } else {
    	platformLabel = "Login N/A (Error)";
    }
    platformLoginButton = new Handle(getContext().getHandleView(), platformLabel);
    // ExternalLoginAction receives the store even when it is null.
    platformLoginButton.setListener(new ExternalLoginAction(this, store));
    directLayout.addChild(UiFactory.newSplitWith(UiFactory.newRelativeSized(platformLoginButton, 0, 70), 12));
    directLayout.addWeighted(UiFactory.newCanvas());

    // cross-platform login
    ActionButton crossPlatformLoginButton = new ActionButton(getContext().getPreferences(), Messages.translate("CrossPlatformLogin[i18n]: Cross-Platform Login"));
    crossPlatformLoginButton.setHandler(new LoginFieldListener(this, crossPlatformLoginButton));
    directLayout.addChild(UiFactory.newSplitWith(UiFactory.newSpannedRow("..",
            UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "\u25ba ")),
            crossPlatformLoginButton
    ), 12));

    // add to main layout
    if ((store != null) && (store.isEnabled())) {
    	mainLayout.addWeighted(direct);
    	mainLayout.addWeighted(userLayout);
    } else {
    	mainLayout.addWeighted(userLayout);
        mainLayout.addWeighted(registerTabs);
    }

    // wrap as dialog
    dialog = new Button(getContext().getLayoutMetrics());
    dialog.setListener(new CancelListener(this));
    dialog.setTitle(Messages.translate("LoginDialog[i18n]: Login Dialog"));
    dialog.setLabel(UiFactory.newGrid(mainLayout, 500, 350));
  }

  // implementation - display
  
  @Override
  public void paint(Widget parent, int toolkitX, int toolkitY) {
    // dialog as root
    parent.draw(dialog);
    
    // make sure fields are initialized
    usernameField.replaceText(credentials.getUsername() != null ? credentials.getUsername() :"");
    // setView must have run before paint, because credentials is read without a null check. A null
    // username or password becomes an empty string.
    passwordField.replaceText(credentials.getPassword() != null ? credentials.getPassword() :"");
    autoLoginOption.setChecked(credentials.isRemembered());

    // focus the username or password
    StoreService store = BootController.displayFacade.getStoreService();
	// Checked in priority order. An enabled store highlights the platform button. Otherwise the
	// first empty field gets focus, and if both are filled the login button is highlighted. For
	// example, a stored username with no password focuses the password field.
	if ((store != null) && (store.isEnabled())) {
    	platformLoginButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    } else if ((usernameField.getText() == null) || (usernameField.getText().length() == 0)) {
      usernameField.setFocused(true);
    } else if ((passwordField.getText() == null) || (passwordField.getText().length() == 0)) {
      passwordField.setFocused(true);
    } else {
      loginButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    }
  }

  // interface
  
  /**
   * The listener is notified of various events that are relevant to the controller and listener.
   * @param listener
   */
  @Override
  public void setViewStateListener(LoginStateListener listener) {
    // LoginTask calls this listener on success without a null check, so it must be set before a
    // login completes. AccountLoginDialog sets it in its constructor.
    this.listener = listener;
  }

  /**
   * Used to set the credentials (login text to be modified).
   * @param credentials
   */
  @Override
  public void setView(AccountView credentials) {
    // Paint reads this reference, and LoginTask writes the successful username and password back
    // through it.
    this.credentials = credentials;
  }
  
  /**
   * The account manager is used to log in.
   * @param account
   */
  @Override
  public void setAccountInfo(UserManager account) {
    // Used by LoginClickAction to run the login and by canRegister to decide whether registration
    // is allowed.
    this.account = account;
  }

  /**
   * Sets whether to stay logged in. This is passed on to the account manager on login.
   * @param stayLoggedIn
   */
  @Override
  public void setEnabled(boolean stayLoggedIn) {
    // This override stores the stay-logged-in flag; it does not enable or disable any widget.
    this.stayLoggedIn = stayLoggedIn;
  }

  // ui-protected
  
  final void setLoggingIn(boolean loggingIn) {
    // The keyboard service may be null, in which case only the dialog state changes.
    KeyboardApi keyboard = Services.getCache();
    
	// True disables the dialog and sends onKeyReleased with the tertiary updatable. False
	// re-enables the dialog, re-highlights the login button and sends onKeyTyped. Calls are
	// expected in true/false pairs around each attempt.
	if (loggingIn) {
      dialog.receiveEvent(Enablement.DISABLED);
      if (keyboard != null) keyboard.onKeyReleased(ViewFactory.getInstance().getTertiaryUpdatable());
    } else {
      dialog.receiveEvent(Enablement.ENABLED);
      loginButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
      if (keyboard != null) keyboard.onKeyTyped(ViewFactory.getInstance().getTertiaryUpdatable());
    }
  }
  
  final void showError(Exception exception, FullException failure) {
	  // The proxy dialog appears only when the region check passes and the exception is an
	  // IoException. Every other failure goes to the plain error alert.
	  if ((RegionCheck.isRussianUser()) && (exception instanceof IoException)) {
		  // special case: servers might be blocked in the user's country
		  Country country = BootController.systemInfo.getLocale().getCountry();
		  // The dialog appends a tinted proxy hint to the failure text. Its two options, Proxy...
		  // and Cancel, go to LogoutListener with this page.
		  Alerts.showDialog(
			  MessageType.FAILURE,
			  Messages.translate("[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: \u9519\u8bef [ja]: \u30a8\u30e9\u30fc [ko]: \uc624\ub958 [ru]: \u043e\u0448\u0438\u0431\u043a\u0430"),
			  (failure + 
				  "\n\n" +
				  Messages.translateFormat("ProxyMightBeRequiredFailXETC[i18n]: {TINT:{0}}{LINE}IMPORTANT{/LINE}: Some of our servers might be blocked in {BOLD}{1}{/BOLD}. If you have connections problems, please enable our proxy.{/TINT}", ArgbColors.toHexString(0xFFff6000), country != null ? country.getName() : "???")
			  ),
			  new LogoutListener(this),
			  new CharSequence[] {
				  Messages.translate("Proxy[i18n]: Proxy") + "...",
			      Messages.translate("Cancel[i18n]: Cancel")
			  }
		  );
	  } else {
		  // default exception
		  Alerts.showError(failure);
	  }
  }

  final boolean canRegister() {
	  // Registration handlers call this before registering. When account.isLoggingOff() reports
	  // true, it shows a message and returns false; otherwise it returns true. The account must
	  // already be set.
	  if (account.isLoggingOff()) {
			 // cannot register if we have account data already
			 Alerts.showMessage(Messages.translate("ErrorRegisteringExistingAccountETC[i18n]: You already have an active account and cannot register another account."));
			 return false;
	  } else {
		  return true;
	  }
  }
}
