/*
 * Opens a dialog around a UserRelationsViewBase resolved under its KEY from the default delegating
 * view. show builds the dialog, hands the session and account to the view, stores the caller's
 * callback and then draws the dialog with the current UiFactory. Selections come back through
 * UserRelationsDialogListener, which calls the stored callback only when it is not null.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewProvider;

public final class UserRelationsDialog extends ViewProvider {
    
    public static void show(Session account, Account user, UserRelationsCallback listener) {
        UserRelationsDialog dialog = new UserRelationsDialog();
        // With the default view, setUser starts a load through the session, so setAccount has to
        // run first.
        dialog.setAccount(account);
        dialog.setUser(user);
        dialog.setListener(listener);
        
        // Drawing comes after the session, user and callback are set.
        UiFactory.getCurrent().draw(dialog);
    }

    private UserRelationsDialog() {
        this((UserRelationsViewBase) DelegatingView.DEFAULT.resolve(UserRelationsViewBase.KEY));
    }

    private UserRelationsDialog(UserRelationsViewBase view) {
        super(view);
        view.setListener(new UserRelationsDialogListener(this));
    }

    @Override
    public UserRelationsViewBase getPainter() {
        return (UserRelationsViewBase) super.getPainter();
    }

    UserRelationsCallback listener;
    
    public UserRelationsDialog setListener(UserRelationsCallback listener) {
        this.listener = listener;
        return this;
    }
    
    private void setAccount(Session account) {
        getPainter().setAccount(account);
    }
    
    private void setUser(Account user) {
        getPainter().setUser(user);
    }
}
