/*
 * Settings dialog presented as a profile view: a SettingsEditorController sits in a ContextMenu
 * with Update at index 0 and Cancel at index 1. display stores the session, fills the editor and
 * disables Update. SettingsDialogChangeListener reacts to edits and SettingsDialogButtonListener
 * to button presses. The fields are package-visible so those helper classes can reach them.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.GuiKit;
import com.elvovex.lib.core.gui.scene.Stage;
import com.elvovex.lib.core.gui.scene.state.ButtonMode;
import com.elvovex.lib.core.gui.scene.ui.layout.group.Panel;
import com.elvovex.lib.ui.menu.ContextMenu;
import com.elvovex.lib.core.gui.view.DefaultViewContext;
import com.elvovex.lib.core.gui.view.ViewContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ContactSettings;

public class SettingsDialog extends AbstractProfileView {

  DaemonSession session;
  SettingsEditorListener listener;

  // local screen elements
  ContextMenu menu;

  // own controller
  SettingsEditorController controller;

  public SettingsDialog() {
    this(DefaultViewContext.INSTANCE);
  }

  public SettingsDialog(ViewContext context) {
    super(context);

    Panel layout = GuiKit.verticalPanel(8);

    // The editor is created from AbstractSettingsEditor.FACTORY, so its concrete type is whatever
    // the registered provider builds.
    this.controller = new SettingsEditorController((AbstractSettingsEditor) createView(AbstractSettingsEditor.FACTORY));
    this.controller.setListener(new SettingsDialogChangeListener(this));
    layout.addController(this.controller);

    this.menu = new ContextMenu(getContext().getDialogStyle(), Messages.getMessage("SettingsEditor[i18n]: Settings Editor"), new CharSequence[] {Messages.getMessage("Update[i18n]: Update"), Messages.getMessage("Cancel[i18n]: Cancel")});
    this.menu.setSelectionListener(new SettingsDialogButtonListener(this));
    this.menu.setContent(GuiKit.size(layout, 560, 270));
  }

  @Override
  public void setListener(final SettingsEditorListener listener) {
    this.listener = listener;
  }

  @Override
  public void attach(Stage stage) {
    stage.show(this.menu);
  }

  @Override
  public void display(DaemonSession session, ContactSettings settings) {
    this.session = session;

    controller.setSettings(settings);
    // Freshly loaded settings count as unchanged, so Update stays off until the user makes an
    // edit.
    this.menu.setItemState(0, ButtonMode.DISABLED);
  }

}
