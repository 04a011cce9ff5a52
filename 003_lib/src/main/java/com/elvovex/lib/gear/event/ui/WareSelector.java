package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Wraps a template detail view and remembers the selected record.
 */
public class WareSelector extends DelegatingView {

    /**
     * Optional listener told when the detail view reports a change.
     */
    WareSelectionListener listener;

    private Record selection;

    // ---------------------------------------------------------------------
    // constructors
    // ---------------------------------------------------------------------

    public WareSelector() {
        // Resolves the detail view from the default registry; the cast fails if another type is
        // registered.
        this((WareDetailBase) DEFAULT.resolve(WareDetailBase.FACTORY));
    }
    
    public WareSelector(WareDetailBase context) {
        super(context);
		// The detail view's change events are passed to this selector's listener.
		context.setListener(new WareSelectorListener(this));
    }
    
    // ---------------------------------------------------------------------
    // getters & setters
    // ---------------------------------------------------------------------
    
    public WareDetailBase getView() {
        return (WareDetailBase)super.getContext();
    }
    
    /**
     * Returns this so calls can be chained.
     */
    public WareSelector setListener(WareSelectionListener listener) {
    	this.listener = listener;
		return this;
    }
    
    public void setWare(Session ware) {
        // Must run before setSelection, since the detail view uses the session to find packs.
        getView().resolve(ware);
    }
    
    public Record getSelection() {
        return selection;
    }

    /**
     * Keeps the record here and also hands it to the view for display.
     */
    public void setSelection(Record selection) {
        this.selection = selection;
        getView().setSelection(selection);
    }
    
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
