package com.elvovex.lib.gear.daemon;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.settings.Controllable;
import com.elvovex.lib.gear.settings.LoginPanel;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.app.main.Resource;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.app.main.Store;
import com.elvovex.lib.gear.store.KeyedStore;
import com.elvovex.lib.gear.network.NetworkManagers;

public interface Session {
	
	void init(Settings callback, Resource handler, AppHost delegate, com.elvovex.lib.gear.app.main.Session listener, Store notifier);
	
	void dispose();
	
	boolean isEnabled();
	
	NetworkManagers getManager();
	
	KeyedStore getServices();

	Settings getCallback();

	/** The app's desk resource (for a game: its tutorial missions). */
	Resource getHandler();

	AppHost getDelegate();

	com.elvovex.lib.gear.app.main.Session getListener();

	Store getNotifier();

	void start(VoidCallback optionTask, Session handler);

	void start(VoidCallback optionTask, Session handler, boolean login);

	void open(Controllable panel);

	void open(Controllable panel, boolean login);

	void flush();
	
	boolean isBusy();
	
	LoginPanel getState();

}
