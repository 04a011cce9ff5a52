/*
 * Controller around an AbstractSettingsEditor, taken from the view registry by default. It
 * registers itself as the editor's save listener, so edits reach its own SettingsChangeListener.
 * It also passes settings into and out of the editor.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.view.ModelBase;
import com.elvovex.lib.core.gui.view.ViewRegistry;
import com.elvovex.lib.gear.account.ContactSettings;

public class SettingsEditorController extends UserViewBase {
  
  SettingsChangeListener listener;
  
  public SettingsEditorController() {
    this((AbstractSettingsEditor) ViewRegistry.INSTANCE.obtain(AbstractSettingsEditor.FACTORY));
  }

  public SettingsEditorController(AbstractSettingsEditor editor) {
    super(editor);

    editor.setSaveListener(new SettingsEditorCallback(this));
  }

  public AbstractSettingsEditor getEditor() {
    // This must call super.getModel, because getModel is overridden to call this method and would
    // otherwise recurse.
    return (AbstractSettingsEditor) super.getModel();
  }

  public void setListener(SettingsChangeListener listener) {
    this.listener = listener;
  }
  
  public void setSettings(ContactSettings settings) {
    getEditor().setSettings(settings);
  }
  
  public ContactSettings getSettings() throws LocalizedException {
    return getEditor().getSettings();
  }
  
  @Override
  public UserModelBase getModel() {
    return getEditor();
  }

  @Override
  public ModelBase getModelBase() {
    return getEditor();
  }

}
