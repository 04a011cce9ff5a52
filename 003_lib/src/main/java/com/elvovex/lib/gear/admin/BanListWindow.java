/*
 * Window wrapper around a ban list view resolved from the default delegating view. open builds
 * one, hands it the session, which starts loading the entries, and then draws it on the current
 * UI.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

/**
 * An open window for the ban list.
 */
public class BanListWindow extends ViewProvider {
    
    @SuppressWarnings("unchecked")
    public BanListWindow() {
        this((BanListBase)DelegatingView.DEFAULT.resolve(BanListBase.TYPE));
    }

    public BanListWindow(BanListBase base) {
        super(base);
    }

    public BanListBase getPanel() {
        return (BanListBase)super.getPainter();
    }
    
    @Override
    public Painter getPainter() {
        // getPanel reads the painter through super, so this override does not call itself.
        return getPanel();
    }
    
    public void setDirectory(Session directory) {
        getPanel().setSession(directory);
    }

    public static void open(Session directory) {
        BanListWindow browser = new BanListWindow();
        browser.setDirectory(directory);
        UiFactory.getCurrent().draw(browser);
    }
    
}
