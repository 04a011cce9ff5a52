package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

/**
 * A clan screen that delegates to a clan controller panel.
 */
public class ClanScreen extends DelegatingView {

    ClanAction listener;

    public ClanScreen() {
        // The panel comes from the default resolver, and the cast assumes it returns a
        // ClanControllerBase.
        this((ClanControllerBase) DelegatingView.DEFAULT.resolve(ClanControllerBase.FACTORY), null);
    }

    public ClanScreen(ClanControllerBase panel) {
        this(panel, null);
    }

    public ClanScreen(ClanControllerBase panel, Session group) {
        super(panel);

        // forward panel actions to our listener
        panel.setListener(new ClanScreenListener(this));
        // Runs after the listener is set; a null session is passed through to the panel unchanged.
        setGroup(group);
    }

    public ClanControllerBase getPanel() {
        return (ClanControllerBase) super.getContext();
    }

    /**
     * Sets the clan listener to receive action events.
     */
    public ClanScreen setListener(ClanAction listener) {
        // Can be null; events are then dropped. Returns this so calls can be chained.
        this.listener = listener;
        return this;
    }

    public void setGroup(Session group) {
        // call resolve on controller panel
        getPanel().resolve(group);
    }

    public void refresh() {
        getPanel().startRefresh();
    }

    @Override
    public ViewHost getContext() {
        return getPanel();
    }
}
