/*
 * Opens the translation app. It resolves the start page from the module registry, gives it the
 * session as context, and opens the launcher.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.ModuleLauncher;
import com.elvovex.lib.base.ui.module.ModuleRegistry;
import com.elvovex.lib.gear.daemon.DaemonSession;

/**
 * Launcher of the translation app.
 *
 */
public class TranslationAppLauncher extends ModuleLauncher {

	public TranslationAppLauncher(DaemonSession client) {
		// The registry result is cast, so the module registered under TranslationPageBase.FACTORY
		// must be a TranslationPageBase.
		this((TranslationPageBase) ModuleRegistry.INSTANCE.get(TranslationPageBase.FACTORY), client);
	}
	
	
	public TranslationAppLauncher(TranslationPageBase startPage, DaemonSession client) {
		super(startPage);
		// The context is set before any open call, so the page has its session when shown.
		startPage.setContext(client);
	}
	
	public TranslationPageBase getModel() {
		return (TranslationPageBase) super.getModule();
	}
	
	public static void launch(DaemonSession client) {
		new TranslationAppLauncher(client).open();
	}

	@Override
	public Module getModule() {
		return getModel();
	}

}
