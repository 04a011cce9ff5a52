package com.elvovex.lib.gear.daemon;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.settings.Controllable;
import com.elvovex.lib.gear.settings.LazyPanelHolder;
import com.elvovex.lib.gear.settings.LoginPanel;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.app.main.Resource;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.app.main.Store;
import com.elvovex.lib.gear.store.KeyedStore;
import com.elvovex.lib.gear.store.StoreSession;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.competition.format.SettingFlags;

public final class DefaultSession implements Session {
	
	private final boolean enabled;
	private final NetworkManagers manager;
	private final KeyedStore services;
	
	private Settings callback;
	private Resource handler;
	private AppHost delegate;
	private com.elvovex.lib.gear.app.main.Session listener;
	private Store notifier;
	
	private final LazyPanelHolder stateStore;
	
	public DefaultSession(StoreSession storeSession, Serializer server, SettingFlags settings) {
		// prepare manager
		this.enabled = storeSession.getOptions().isEnabled();
		this.manager = new NetworkManagers(storeSession.getOptions().getKey(), storeSession.getOptions().getPublicKey(), server, settings);
		this.services = storeSession.getStore();
		this.stateStore = new LazyPanelHolder();
	}

	@Override
	public void init(Settings callback, Resource handler, AppHost delegate, com.elvovex.lib.gear.app.main.Session listener, Store notifier) {
		// listeners
		this.callback = callback;
		this.handler = handler;
		this.delegate = delegate;
		this.listener = listener;
		this.notifier = notifier;
		// reset the user
		callback.reset();
	}

	@Override
	public void dispose() {
		// dispose everything
		if (stateStore != null) {
			stateStore.dispose();
		}
		// release
		if (manager != null) {
			manager.dispose();
		}
		if (this.notifier != null) {
			this.notifier.dispose();
			this.notifier = null;
		}
		if (listener != null) {
			listener.dispose();
			listener = null;
		}
		if (delegate != null) {
			delegate.dispose();
			delegate = null;
		}
		if (handler != null) {
			handler.dispose();
			handler = null;
		}
		if (callback != null) {
			callback.dispose();
			callback = null;
		}
	}
	
	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	@Override
	public NetworkManagers getManager() {
		return manager;
	}
	
	@Override
	public KeyedStore getServices() {
		return services;
	}
	
	@Override
	public Settings getCallback() {
		return callback;
	}

	@Override
	public Resource getHandler() {
		return handler;
	}

	@Override
	public AppHost getDelegate() {
		return delegate;
	}

	@Override
	public com.elvovex.lib.gear.app.main.Session getListener() {
		return listener;
	}

	@Override
	public Store getNotifier() {
		return notifier;
	}

	@Override
	public void start(VoidCallback optionTask, Session handler) {
		start(optionTask, handler, true);
	}

	@Override
	public void start(VoidCallback optionTask, Session handler, boolean login) {
		stateStore.showWindow(optionTask, handler, login);
	}

	@Override
	public void open(Controllable panel) {
		open(panel, false);
	}

	@Override
	public void open(Controllable panel, boolean login) {
		stateStore.addHandler(panel, login);
	}

	@Override
	public void flush() {
		stateStore.show();
	}

	@Override
	public boolean isBusy() {
		return stateStore.isShown();
	}

	@Override
	public LoginPanel getState() {
		return stateStore.getPanel();
	}

}
