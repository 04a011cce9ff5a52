/*
 * Assembles the media editor: a size bar holding the animation thumbnails, a sizing controller,
 * and a scrolling column of thumbnail rows, sound rows and the selector panel. setMediaHandler
 * pushes one DrawController to the field read by the rows and the size bar, and to the child
 * parts. The rows and the size bar read editor.handler on every update, so setMediaHandler must
 * run before the first update.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class MediaEditor extends MediaEditorBase {

	// UI specific
	private final WeightedLinearLayout container;
	
	// the parts...
	final AnimationEditorModule thumbnails = new AnimationEditorModule((LayerEditorBase)resolve(LayerEditorBase.factory));
	/**
	 * Field initializers run after super(context), so these resolve calls already have the
	 * context.
	 */
	private final BalloonEditorController sizeBar = new BalloonEditorController((AnimationModule) resolve(AnimationModule.FACTORY));

	private final WeightedLinearLayout thumbnailRow = new ThumbnailRow(this, 16);
	/**
	 * 16 is the preferred size passed to both rows.
	 */
	private final WeightedLinearLayout soundRow = new SoundRow(this, 16);

	final ThumbnailSelector selectorPanel = new ThumbnailSelector((BalloonView)resolve(BalloonView.FACTORY));

	/**
	 * Null until setMediaHandler is called. SizeBar, SoundRow and ThumbnailRow dereference it
	 * during update and render.
	 */
	DrawController handler;
	
	public MediaEditor() {
		this(Environment.DEFAULT);
	}

	public MediaEditor(ViewCache context) {
		super(context);
		
		// The scroll view auto-scrolls its column of the two rows and the selector panel.
		container = new SizeBar(this, "..-", thumbnails, sizeBar, new ScrollView(getContext().getGestureDetector(), UiFactory.newSpannedColumn("...", thumbnailRow, soundRow, selectorPanel)).setAutoScroll(true));
	}
	
	@Override
	public Component getView() {
		return container;
	}
		
	@Override
	public void setMediaHandler(DrawController handler) {
		// update model
		this.handler = handler; 
		
		// update the parts...
		thumbnails.setEditor(handler);
		// The handler is passed to all three parts in this call, so they stay in step with
		// this.handler.
		sizeBar.setSession(handler);
		selectorPanel.setMediaHandler(handler);
	}

}
