/*
 * Popup painter that shows a paged ResultScreen over a BatchSource inside a Menu frame. setContent
 * builds the screen and hooks PopupPanelListener into it. paint then wraps that screen in a fresh
 * frame whose close reports to the PopupListener, so setContent is expected before paint.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.gear.ui.actor.DialogOutcome;
import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.gear.ware.result.paging.IconSet;
import com.elvovex.lib.gear.ware.result.paging.ResultPageViewBase;
import com.elvovex.lib.gear.ware.result.paging.ResultScreen;

public class PopupPanel extends PopupBase {

	private ResultScreen toolbar;

	PopupListener listener;

	/**
	 * The frame the result screen is drawn in; it tells the listener as it closes (the cancel key,
	 * a click beside the pages, or the pages' close button through PopupPanelListener).
	 */
	Menu frame;

	final DialogOutcome settings;
	
	/**
	 * PopupPanelListener plays a sound only while this is false and sets it to true as it does, so
	 * later setBusy calls stay silent.
	 */
	boolean busy = false;
		
	public PopupPanel() {
		this(Environment.DEFAULT);
	}
	
	public PopupPanel(DialogOutcome settings) {
		this(Environment.DEFAULT, settings);
	}
	
	public PopupPanel(ViewCache base) {
		this(base, null);
	}

	public PopupPanel(ViewCache base, DialogOutcome settings) {
		super(base);
		this.settings = settings;
	}

	@Override
	public void setListener(PopupListener listener) {
		this.listener = listener; 
	}
	
	@Override
	public void paint(Widget sink, int margin, int additionalPadding) {		
		// Each paint replaces the frame, and PopupPanelListener.finish closes the most recent one.
		frame = new Menu();
		frame.setContent(toolbar);
		// The lambda reads listener when the frame closes, not now, so setListener may also be
		// called after paint.
		frame.setCloseListener(() -> listener.onEvent());
		sink.draw(frame);
	}
	
	@Override
	public void setContent(BatchSource batch) {
		this.toolbar = new ResultScreen(
				(ResultPageViewBase)resolve(ResultPageViewBase.factory),
				batch, 
				new IconSet(settings.getTitle(), settings.getLayout(), settings.getCaption(), settings.getIcon()));
			this.toolbar.setListener(new PopupPanelListener(this));		
	}

}
