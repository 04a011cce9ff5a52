/*
 * Paints a titled Button containing a padded UserRelationsView, resolved from this view's cache
 * under RelationsViewBase.KEY. Session and user calls pass through to that inner view, with an
 * Account reduced to its UserId. A selection in the list closes the button panel and is then
 * reported to the UserRelationsSelectionListener given to setListener.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class UserRelationsView2 extends UserRelationsViewBase {
    
    /**
     * Initialised before the constructor body runs, so the constructor can attach the listener and
     * pad this view into the panel.
     */
    private final UserRelationsView relations = new UserRelationsView((RelationsViewBase) resolve(RelationsViewBase.KEY));
    final Button panel;
    
    public UserRelationsView2() {
        this(Environment.DEFAULT);
    }
    
    public UserRelationsView2(ViewCache bag) {
        super(bag);
        relations.setListener(new UserRelationsViewListener2(this));
        panel = new Button(getContext().getLayoutMetrics());
        panel.setTitle(Messages.translate("UserRelations[i18n]: User Relations"));
        panel.setLabel(UiFactory.newWithPadding(relations, 420, 500));
    }

    UserRelationsSelectionListener listener;
    
    @Override
    public void setListener(UserRelationsSelectionListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void paint(Widget g, int width, int height) {
        g.draw(panel);
    }

    @Override
    public void setAccount(Session account) {
        relations.setAccount(account);
    }
    
    @Override
    public void setUser(Account user) {
        // A null account becomes a null user, which makes the relations list show its n/a label.
        relations.setUser(user != null ? user.getUser() : null);
    }
}
