/*
 * Component on a ViewPanel layer that holds an Orientation. The panel comes from the toolkit's
 * camera when none is given, and the orientation defaults to HORIZONTAL. setLayer(Toolkit)
 * reattaches it to the kit's camera, and getLayer returns the same panel through getPanel's cast,
 * so the layer has to be a ViewPanel.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.toolkit.spi.view.ViewPanel;
import com.elvovex.lib.gui.container.AbstractComponent;

public class Slider3 extends AbstractComponent {
	
	private Orientation orientation;
	
	public Slider3() {
		this(ToolkitHolder.getInstance().getCamera());
	}
	
	public Slider3(Orientation o) {
		this(ToolkitHolder.getInstance().getCamera(), o);
	}
	
	public Slider3(ViewPanel c) {
		this(c, Orientation.HORIZONTAL);
	}
	
	public Slider3(ViewPanel c, Orientation o) {
		super(c);
		orientation = o;
	}
	
	public ViewPanel getPanel() {
		return (ViewPanel) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit kit) {
		setLayer(kit.getCamera());		
	}
	
	public Orientation getOrientation() {
		return orientation;
	}
	
	@Override
	public IndexedModel getLayer() {
		return getPanel();
	}

}
