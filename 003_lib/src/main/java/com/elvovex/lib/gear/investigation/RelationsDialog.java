/*
 * Opens a dialog around a StatsView resolved under StatsView.KEY from the default delegating view.
 * show creates the dialog, passes the session and account to the view, stores the caller's
 * listener and draws it with the current UiFactory. Selections come back through
 * RelationsDialogListener, which forwards them to the stored DialogListener when one is set.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewProvider;

public final class RelationsDialog extends ViewProvider {
    
    public static void show(Session account, Account user, DialogListener listener) {
        RelationsDialog dialog = new RelationsDialog();
        dialog.setAccount(account);
        dialog.setUser(user);
        dialog.setListener(listener);
        
        // Drawing comes only after the session, user and listener have all been set.
        UiFactory.getCurrent().draw(dialog);
    }

    private RelationsDialog() {
        this((StatsView) DelegatingView.DEFAULT.resolve(StatsView.KEY));
    }

    private RelationsDialog(StatsView view) {
        super(view);
        // The bridge reads the dialog's listener at call time, so a selection made before
        // setListener is dropped rather than failing.
        view.setListener(new RelationsDialogListener(this));
    }

    @Override
    public StatsView getPainter() {
        return (StatsView) super.getPainter();
    }

    DialogListener listener;
    
    public RelationsDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }
    
    private void setAccount(Session account) {
        getPainter().resolve(account);
    }
    
    private void setUser(Account user) {
        getPainter().setUser(user);
    }
}
