package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * Lists the selected templates of a ware, each followed by a horizontal separator.
 */
public class WarePanelView extends WarePanelBase {
    
	Session ware;
	
    /**
     * Outer strip with 32 between entries; each entry is a selector followed by a separator.
     */
    WeightedLinearLayout panel = UiFactory.newVerticalStripSized(32);

    // ---------------------------------------------------------------------
    // constructors
    // ---------------------------------------------------------------------

	public WarePanelView() {
		this(Environment.DEFAULT);
	}
	
	public WarePanelView(ViewCache cache) {
		super(cache);
	}

	@Override
	public Component getView() {
		return panel;
	}

	@Override
	public void resolve(Session ware) {
		this.ware = ware;
	}

	@Override
	public void setSelection(Record selection) {

        // Each entry gets its own strip so the pair can later be removed as one child.
        WeightedLinearLayout layout = UiFactory.newVerticalStripSized(2);
		
	    WareSelector selector = new WareSelector((WareDetailBase) resolve(WareDetailBase.FACTORY));
		// The adapter keeps this entry's layout so a delete can remove only this row.
		selector.setListener(new WareSelectorAdapter(this, selector, layout));
        // The session is set before the selection because the detail view needs it to find packs.
        selector.setWare(ware);
        selector.setSelection(selection);
        layout.addChild(selector);

        Slider3 slider = new Slider3(getContext().getCamera(), Orientation.HORIZONTAL);
        layout.addChild(slider);
	    
		panel.addChild(layout);
	}

	@Override
	public void refresh() {
		// Removes every entry; the session stays set.
		panel.removeAllChildren();
	}
}
