package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.ui.style.skin.pane.PaneStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.view.widget.pane.ContentPane;
import com.elvovex.lib.gear.ui.panel.style.PaneStyleHolder;

/**
 * Content pane that uses the holder's style when one is given, otherwise the skin's pane style.
 */
public class ContentViewImpl extends ContentViewBase {

	private ContentPane model;
	
	public ContentViewImpl() {
		this(Environment.DEFAULT);
	}
	
	public ContentViewImpl(ViewCache base) {
		this(base, null);
	}
	
	public ContentViewImpl(ViewCache base, PaneStyleHolder outcome) {
		super(base);

		model = new ContentPane(outcome != null ? new PaneStyle(outcome.getModel()) : getSkin().getPaneStyle());
	}
	
	@Override
	public Component getView() {
		return model;
	}

	@Override
	public void setModel(Component components) {
		model.setContent(components);
	}

}
