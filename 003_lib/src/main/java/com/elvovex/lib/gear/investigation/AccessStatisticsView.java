/*
 * Wraps a LoginPanel model inside a titled Button so the statistics view paints as a single
 * widget. Login requests from the model reach AccessStatisticsListener, which closes the panel and
 * forwards the user to the RelationSelectionListener given to setListener. resolve passes the
 * session to the model, and setUser loads the account's user into it.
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

public class AccessStatisticsView extends StatsView {
    
    /**
     * Field initialisers run before the constructor body, so the model already exists when the
     * constructor attaches its listener and boxes it into the panel.
     */
    private final LoginPanel model = new LoginPanel((LoginPanelBase) resolve(LoginPanelBase.defaultFactory));
    final Button panel;
    
    public AccessStatisticsView() {
        this(Environment.DEFAULT);
    }
    
    public AccessStatisticsView(ViewCache bag) {
        super(bag);
        model.setListener(new AccessStatisticsListener(this));
        panel = new Button(getContext().getLayoutMetrics());
        panel.setTitle(Messages.translate("AccessStatistics[i18n]: Access Statistics"));
        panel.setLabel(UiFactory.newBoxed(model, 20, 520));
    }

    /**
     * Null until setListener is called; AccessStatisticsListener reads this field directly when a
     * login request arrives.
     */
    RelationSelectionListener listener2;
    
    @Override
    public void setListener(RelationSelectionListener listener) {
        this.listener2 = listener;
    }
    
    @Override
    public void paint(Widget g, int width, int height) {
        g.draw(panel);
    }

    @Override
    public void resolve(Session account) {
        model.setSession(account);
    }
    
    @Override
    public void setUser(Account user) {
        // A null account loads a null user instead of failing on getUser.
        model.load(user != null ? user.getUser() : null);
    }
}
