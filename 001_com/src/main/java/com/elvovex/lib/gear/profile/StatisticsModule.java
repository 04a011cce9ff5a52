package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.module.AbstractModule;
import com.elvovex.lib.base.gui.module.ModulePage;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Profile;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.account.session.Session;

/**
 * This module shows different kinds of account statistics.
 * 
 */
public class StatisticsModule extends ModulePage {

	private Account settings;
	private Profile display;
	private Session session;
	
	public StatisticsModule() {
		// The default context comes from the page registry, with no account, profile or session.
		this((StatisticsContext)ModulePage.REGISTRY.create(StatisticsContext.FACTORY), null, null, null);
	}
	
	public StatisticsModule(StatisticsContext base) {
		this(base, null, null, null);
	}
	
	public StatisticsModule(StatisticsContext context, Account settings, Profile account, Session session) {
		super(context);
		// Goes through init so the context gets the same values as the fields.
		this.init(settings, account, session);
	}

	/** Gets the whole context/base container for this module.
	 */
	public StatisticsContext getContext() {
		return (StatisticsContext)super.getBase();
	}
	
	@Override
	public AbstractModule getBase() {
		return getContext();
	}
	
	/** Gets the currently logged in/in-scope profile settings.
	 */
	public Account getSettings() {
		return settings;
	}

	/** Gets the currently logged in/in-scope profile display.
	 */
	public Profile getDisplay() {
		return display;
	}
	
	/** Gets the currently logged in/in-scope session. May be null. 
	 */
	public Session getSession() {
		return session;
	}
	
	/** Applies a callback to the context of this module.
	 */
	public void apply(Callback callback) {
		this.getContext().apply(callback);
	}

	/** Initializes the module with a new profile and session (or null session).
	 */
	public void init(Account settings, Profile display, Session session){
		this.settings = settings;
		this.display = display;
		this.session = session;

		// init context
		this.getContext().init(settings, display, session);
	}
	
}
