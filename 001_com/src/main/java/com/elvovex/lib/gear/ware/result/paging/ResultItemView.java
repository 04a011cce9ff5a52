package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.gui.container.PaddedContainer;

/**
 * Wraps a result panel and loads the given reference into it when built.
 */
public class ResultItemView extends PaddedContainer {
	
	public ResultItemView(NamedReference reference) {
		this((ResultPanel) PaddedContainer.REGISTRY.create(ResultPanel.type), reference);
	}	

	public ResultItemView(ResultPanel panel, NamedReference item) {
		super(panel);
		// The panel is filled during construction, so the wrapper never exposes an empty panel.
		panel.update(item);
	}
	

	public ResultPanel getItem() {
		return (ResultPanel) super.getView();
	}

	@Override
	public ExtendedModel getPainter() {
		return getItem();
	}

}
