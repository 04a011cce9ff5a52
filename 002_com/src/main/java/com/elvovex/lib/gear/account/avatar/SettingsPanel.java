package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.core.ui.view.View;
import com.elvovex.lib.core.ui.view.ViewPanel;
import com.elvovex.lib.gear.daemon.state.UserSettings;

/**
 * The settings panel showing settings such as language, login, etc.
 */
public class SettingsPanel extends ViewPanel {
	
	/** The listener - maybe null. */
	PanelListener listener;
	
	/**
	 * Builds its view from the shared factory; the cast assumes the factory returns a SettingsView
	 * for SettingsView.VIEW_TYPE.
	 */
	public SettingsPanel() {
		this((SettingsView)ViewPanel.VIEW_FACTORY.create(SettingsView.VIEW_TYPE));
	}
	
	public SettingsPanel(UserSettings settings) {
		this((SettingsView)ViewPanel.VIEW_FACTORY.create(SettingsView.VIEW_TYPE), settings);
	}
	
	public SettingsPanel(SettingsView settingsView) {
		this(settingsView, null);
	}
	
	/**
	 * Wires the view's events to this panel before building the page, so controls created by
	 * buildPage already report through the panel.
	 */
	public SettingsPanel(SettingsView view, UserSettings settings) {
		super(view);
		
		// set listener...
		view.setListener(new SettingsPanelListener(SettingsPanel.this));
		
		// set settings...
		setSettings(settings);
	}
	
	/**
	 * Returns the settings view.
	 */
	public SettingsView getSettingsView() {
		return (SettingsView)super.getView();
	}

	/**
	 * Sets the settings to show.
	 */
	public void setSettings(UserSettings settings) {
		// A null settings object is passed on as is; GeneralSettingsView then builds no controls.
		getSettingsView().buildPage(settings);
	}
	
	public void setListener(PanelListener listener) {
		this.listener = listener;
	}
	
	@Override
	public View getView() {
		return getSettingsView();
	}

}
