/*
 * Profile editor shown as a dialog: a ProfileEditor form sits in a ContextMenu with Update at
 * index 0 and Cancel at index 1. loadProfile fills the form and disables Update.
 * ProfileEditorFocusListener enables it again on the first change, and ProfileEditorButtonListener
 * runs the save. The listener, session and menu fields are package-visible because those helper
 * classes and the save tasks read them.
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
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;

public class ProfileEditor2 extends AbstractProfileEditor {

  ProfileUpdateListener listener;
  private ObjectId accountId;

  ProfileEditor profileEditor;
  ContextMenu menu;

  DaemonSession session;
  
  public ProfileEditor2() {
    this(DefaultViewContext.INSTANCE);
  }

  public ProfileEditor2(ViewContext context) {
    super(context);

    Panel layout = GuiKit.verticalPanel(8);

    // The inner form comes from the view registered under ProfileEditorController.FACTORY. Its
    // change callback is what turns the Update button back on.
    profileEditor = new ProfileEditor((ProfileEditorController) this.createView(ProfileEditorController.FACTORY));
    profileEditor.setListener(new ProfileEditorFocusListener(this));
    layout.addController(profileEditor);

    menu = new ContextMenu(getContext().getDialogStyle(), Messages.getMessage("ProfileEditor[i18n]: Profile Editor"), new CharSequence[] {Messages.getMessage("Update[i18n]: Update"), Messages.getMessage("Cancel[i18n]: Cancel")});
    menu.setSelectionListener(new ProfileEditorButtonListener(this));
    menu.setContent(GuiKit.size(layout, 500, 235));
  }

  @Override
  public void setListener(ProfileUpdateListener listener) {
    this.listener = listener;
  }

  @Override
  public void attach(Stage stage) {
    stage.show(menu);
  }
  
  @Override
  public void loadProfile(DaemonSession session, Account profileAccount, AccountProfile profile) {
    this.session = session;
    // A null account gives a null id, and that null id is still passed to the form.
    this.accountId = profileAccount != null ? profileAccount.getAccountId() : null;

    profileEditor.updateSession(session, accountId);
    profileEditor.updateProfile(profileAccount, profile);
    menu.setItemState(0, ButtonMode.DISABLED);
  }

}
