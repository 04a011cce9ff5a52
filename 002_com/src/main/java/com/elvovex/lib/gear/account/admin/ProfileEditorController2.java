/*
 * Controller that wraps an AbstractProfileEditor, taken from the view registry by default, and
 * forwards the editor's updates to a ProfileChangeListener. open is the usual entry point: it
 * loads the data, attaches the listener and shows the view.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.AbstractView;
import com.elvovex.lib.core.gui.view.ViewController;
import com.elvovex.lib.core.gui.view.ViewRegistry;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

public class ProfileEditorController2 extends ViewController {

  ProfileChangeListener listener;
  
  public ProfileEditorController2() {
    this((AbstractProfileEditor) ViewRegistry.INSTANCE.obtain(AbstractProfileEditor.FACTORY));
  }

  public ProfileEditorController2(AbstractProfileEditor editor) {
    super(editor);

    editor.setListener(new ProfileEditorCallback2(this));
  }

  public static void open(ProfileChangeListener listener, final DaemonSession session, Account profileAccount, AccountProfile profile) {
    ProfileEditorController2 controller = new ProfileEditorController2();
    // The data is loaded before show is called, so Update is already disabled when the dialog
    // appears.
    controller.loadProfile(session, profileAccount, profile);
    controller.setListener(listener);
    controller.show();
  }

  public AbstractProfileEditor getEditor() {
    // This must call super.getViewBase, because the getViewBase override calls this method and
    // would otherwise recurse without end.
    return (AbstractProfileEditor) super.getViewBase();
  }

  public void setListener(ProfileChangeListener listener) {
    this.listener = listener;
  }

  public void loadProfile(DaemonSession session, Account profileAccount, AccountProfile profile) {
    getEditor().loadProfile(session, profileAccount, profile);
  }

  @Override
  public AbstractView getViewBase() {
    return getEditor();
  }

}
