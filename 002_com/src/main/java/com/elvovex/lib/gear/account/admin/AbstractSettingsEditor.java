package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.view.ViewContext;
import com.elvovex.lib.core.gui.view.ViewType;
import com.elvovex.lib.gear.account.ContactSettings;

/**
 * Account settings editor provides a ui to change account settings.
 */
public abstract class AbstractSettingsEditor extends UserModelBase {

  /**
   * Registry key under which settings editors are obtained.
   */
  public static final ViewType FACTORY = new AbstractSettingsEditorFactory();

  protected AbstractSettingsEditor(ViewContext context) {
    super(context);
  }

  /**
   * Save listener is notified when the settings were edited.
   */
  public abstract void setSaveListener(SettingsSaveListener listener);
  
  /**
   * Must be called before getSettings, which copies the settings given here.
   */
  public abstract void setSettings(ContactSettings settings);
  
  public abstract ContactSettings getSettings() throws LocalizedException;

}
