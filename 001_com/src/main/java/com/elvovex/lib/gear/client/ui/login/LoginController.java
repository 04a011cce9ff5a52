package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.mvp.Controller;
import com.elvovex.lib.client.ui.mvp.ControllerFactory;
import com.elvovex.lib.client.ui.mvp.Parameters;
import com.elvovex.lib.gear.common.account.auth.AuthCallback;

/**
 * Base login controller; all instances come from the shared FACTORY.
 */
public abstract class LoginController extends Controller {

	/** The factory to create a login provider. */
	public static final ControllerFactory FACTORY = new LoginControllerFactory();

	protected LoginController(Parameters parameters) {
		super(parameters);
	}
	
	public abstract void setProgressView(ProgressView progressView);
	
	public abstract void setLoginView(LoginView loginView);
	
	public abstract void setCallback(AuthCallback callback);
	
	public abstract void setEnabled(boolean enabled);

}
