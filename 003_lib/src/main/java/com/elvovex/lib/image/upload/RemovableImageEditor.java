/*
 * Page provider whose view is a Handle wrapped in clipboard menu actions that supply, check,
 * remove and refresh page content. The Handle's normal image is a fixed-size icon whose delegate
 * is an aligned icon, and the aligned icon's delegate holds the current clip. getClip reads that
 * clip and updatePage replaces it.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.text.Messages;

public class RemovableImageEditor extends PageProvider {
	
	/**
	 * Only one listener is kept; addLoadListener replaces any earlier one.
	 */
	PageLoadListener listener;
	
	private final SizedLayout view;
	
	final Handle model;
	
	/**
	 * Uses the default icons, which are not available (TextIcons() throws); a skin supplies its
	 * own source through the two-argument constructor.
	 */
	public RemovableImageEditor(ViewCache cache) {
		this(cache, new TextIcons());
	}

	public RemovableImageEditor(ViewCache cache, TextIcons source) {
		super(cache);
		// The nested icon structure built here must match the casts in getClip and updatePage,
		// which throw ClassCastException if the normal image has a different shape.
		model = new Handle(
				source.create(Insets.of(8, 9, 8, 11)),
				GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(null), 30, 30)
			);
		model.setListener(new RefreshAction(this));
		view = new PageUpdateOperation(this,
			ClipboardMenus.withActions(model, new PageCacheSupplier(this), new CachedPageCheck(this, Messages.translate("RemoveContent[i18n]: Remove Content")).withAction(new PageCacheRefresher(this))),
			46, 46
		);
	}
	
	@Override
	public Component getView() {
		return view;
	}
	
	@Override
	public void addLoadListener(PageLoadListener listener) {
		this.listener = listener;
	}
	
	public Clip getClip() {
		// The cast chain expects the normal image to be a FixedSizeIcon that wraps an AlignedIcon,
		// which in turn wraps a Clip.
		FixedSizeIcon button = (FixedSizeIcon) model.getImage(HandleState.NORM);
		AlignedIcon aligned = (AlignedIcon) button.getDelegate();
		return (Clip) aligned.getDelegate();
	}
	
	@Override
	public void updatePage(Clip clip) {
		FixedSizeIcon button = (FixedSizeIcon) model.getImage(HandleState.NORM);
		AlignedIcon aligned = (AlignedIcon) button.getDelegate();
		// Only the innermost delegate is swapped, so the fixed size and alignment stay as built.
		aligned.setDelegate(clip);
	}
	
}
