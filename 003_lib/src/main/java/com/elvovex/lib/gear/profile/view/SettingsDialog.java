/*
 * Settings view that shows a profile editor inside an option menu with Update and Cancel items.
 * load stores the session, passes the contact to the editor and disables Update. Any later edit
 * enables and highlights Update through EnableButtonAction. The menu's SettingsChoiceListener then
 * sends the update or closes the menu, and painting just draws the menu.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountContact;

/** Dialog to enter and modify application settings.
 *
 */
public class SettingsDialog extends SettingsView {

  /** Handles application settings modifications. */
  SettingsListener listener;
  OptionMenu dialog;
  ProfileSettingsDialog editor;
  /**
   * Set by load and read when Update is chosen, so load must run first.
   */
  Session client;

  /** Creates the dialog. */
  public SettingsDialog() {
    this(Environment.DEFAULT);
  }

  public SettingsDialog(ViewCache context) {
    // initialize:
    super(context);

    WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
    
    // The editor's inner view is resolved through LoadingView.FACTORY, whose provider builds a
    // ProfileFormPanel.
    editor = new ProfileSettingsDialog((LoadingView) resolve(LoadingView.FACTORY));
    editor.setListener(new EnableButtonAction(this));
    panel.addWeighted(editor);

    dialog = new OptionMenu(getContext().getFontMetrics(), Messages.translate("SettingsEditor[i18n]: Settings Editor"),
        new CharSequence[] {
          Messages.translate("Update[i18n]: Update"),
          Messages.translate("Cancel[i18n]: Cancel")
        });
    dialog.setListener(new SettingsChoiceListener(this));
    dialog.setLabel(UiFactory.newGrid(panel, 500, 370));
  }

  @Override
  public void setListener(SettingsListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void paint(Widget gear, int x, int y) {
    gear.draw(dialog);
  }

  @Override
  public void load(Session client, AccountContact settings) {
    this.client = client;
    editor.saveProfile(settings);
    // Item 0 is Update; disabling it here means nothing can be sent until the editor reports a
    // change.
    dialog.setItemState(0, Enablement.DISABLED);
  }

}
