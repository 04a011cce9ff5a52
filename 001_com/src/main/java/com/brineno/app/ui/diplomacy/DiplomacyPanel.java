/*
 * Vertical panel that shows either a BallotPanel or a log, chosen from the world's negotiation
 * state. refresh decides which of the two is visible, and the constructor runs it once. start and
 * stop only forward to the ballot bar.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.ui.panel.BallotPanel;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.elvovex.lib.ui.control.LogView;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class DiplomacyPanel extends WeightedLinearLayout {

    // components
    private GameSession view;
    
    private BallotPanel dealBar;
    private LogView log;
    
    public DiplomacyPanel(final GameSession view, final DiplomacyListener2 listener, final MapPanel mapPanel) {
        super(Orientation.VERTICAL, 4);
        this.view = view;
        
        // create bar
        dealBar = new BallotPanel(view, listener, mapPanel, false);
        addChild(dealBar);
        
        // add log
        log = new LogView();
        addChild(log);
        
        // initialize visibility
        refresh();
    }

    /**
     * Visibility changes only when this method is called.
     */
    public void refresh() {
        // visibility
        Negotiation negotiation = ((World) view.getWorld()).getTiles().getNegotiation();
        // The bar shows only while a negotiation is pending and no follow-up is due. In every
        // other case, including a due follow-up on a pending negotiation, the log shows instead.
        if (!negotiation.isFollowUpDue((World) view.getWorld()) && negotiation.isPending((World) view.getWorld())) {
            // show bars
            dealBar.setVisibility(Visibility.VISIBLE);
            dealBar.refresh();
            log.setVisibility(Visibility.INVISIBLE_GONE);
        }
        else {
            // show log
            dealBar.setVisibility(Visibility.INVISIBLE_GONE);
            // The bar is refreshed in both branches, so its contents stay current even while it is
            // hidden.
            dealBar.refresh();
            log.setVisibility(Visibility.VISIBLE);
        }
    }
    
    public void start() {
        dealBar.configureBallotWindow();
    }
    
    public void stop() {
        dealBar.refreshDetails();
    }
}
