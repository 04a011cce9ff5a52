/*
 * Installs a RankAdjustItemHandler as the wrapped panel's listener, so panel changes reach the
 * ChangeCallback set here. The handler reads the callback only when a change happens, so
 * setCallback may come before or after setRank.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

/**
 * This class wraps a rank panel and forwards its changes to the callback.
 */
public class RankAdjustItem extends DelegatingView {

    ChangeCallback callback;

    public RankAdjustItem() {
		// The panel comes from resolving the default view cache with RankPanel2.DEFAULT_FACTORY.
		this((RankPanel2)DEFAULT.resolve(RankPanel2.DEFAULT_FACTORY));
	}

	public RankAdjustItem(RankPanel2 panel) {
        super(panel);

        panel.setListener(new RankAdjustItemHandler(this));
    }

    public RankPanel2 getPanel() {
        return (RankPanel2)super.getContext();
    }

    public RankAdjustItem setCallback(ChangeCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setRank(Session session, RankData rank) {
		getPanel().setRank(session, rank);
    }

    /**
     * Returns the wrapped panel, the same object that super.getContext() gives, by going through
     * getPanel.
     */
    @Override
    public ViewHost getContext() {
        return getPanel();
    }

}
