/*
 * Panel that stores a text and uses its Panelled model as graphic panel, surface and host at once.
 * Showing starts the model after the panel is shown, and hiding stops it before the panel is
 * hidden, so start and stop bracket the visible period. setText stores the value without
 * requesting a repaint.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.core.spi.view.Panelled;
import com.elvovex.lib.ui.buttons.BasePanel;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Stage;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A panel-based editor holding a text.
 */
public class TextEditor2 extends BasePanel implements TextInput {

	// ** member elements **
	
	private CharSequence text;
	
	public TextEditor2() {
		this(ToolkitHolder.getInstance().getCompressor(), null);
	}

	public TextEditor2(CharSequence text) {
		this(ToolkitHolder.getInstance().getCompressor(), text);
	}

	public TextEditor2(Panelled model, CharSequence text) {
		super(model);
		setText(text);
	}

	public Panelled getModel() {
		return (Panelled) super.getGraphicPanel();
	}
	
	@Override
	public void setLayer(Toolkit a) {
		// update to proper implementation
		setHost(a, a.getCompressor());

		super.setLayer(a);
	}
	
	@Override
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
	}

	@Override
	public void show() {
		super.show();
		
		// make sure we listen to scheduled updates here
		getModel().start();
	}

	@Override
	public void hide() {
		// stop listening to scheduled updates
		getModel().stop();

		super.hide();
	}

	@Override
	public void refresh() {
		super.refresh();
	}
	
	@Override
	public Stage getGraphicPanel() {
		return getModel();
	}

	@Override
	public Frame getSurface() {
		return getModel();
	}

	@Override
	public EventSource getHost() {
		return getModel();
	}
	
}
