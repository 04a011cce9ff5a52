package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Shows the current template selections of a ware.
 */
public class WarePanel2 extends DelegatingView {

    // ---------------------------------------------------------------------
    // constructors
    // ---------------------------------------------------------------------

    public WarePanel2() {
        // Resolves the panel view from the default registry; the cast fails if another type is
        // registered.
        this((WarePanelBase) DelegatingView.DEFAULT.resolve(WarePanelBase.FACTORY));
    }

    public WarePanel2(WarePanelBase context) {
        super(context);
    }
    
    // ---------------------------------------------------------------------
    // getters & setters
    // ---------------------------------------------------------------------
    
    public WarePanelBase getView() {
        return (WarePanelBase)super.getContext();
    }
    
    /**
     * Call before adding selections, since each new row takes the session as it is then.
     */
    public void setWare(Session ware) {
        getView().resolve(ware);
    }

    /**
     * Each call adds another row and does not replace earlier ones.
     */
    public void setSelection(Record template) {
        getView().setSelection(template);
    }
    
	/**
	 * Clears all rows from the view.
	 */
	public void refresh() {
        getView().refresh();
	}
    
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
