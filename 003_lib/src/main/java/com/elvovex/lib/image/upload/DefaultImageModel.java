/*
 * Builds an image model around a dropdown handle whose normal-state icon holds the current Film,
 * shown inside a 46 by 46 canvas with a clipboard menu. The menu reads the image through a content
 * provider. It offers one remove item, enabled only while an image is present, which clears the
 * image. Handle start events reach the listener stored by setListener through a change handler.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.text.Messages;

/**
 * Default ImageModel implementation using the emoticon engine and clip-board menu.
 */
public class DefaultImageModel extends ImageModel {

	
	private final SizedLayout view;
	
	ChangeListener listener;
	
	final Handle model;

	public DefaultImageModel(ViewCache cache, TextIcons icons) {
		super(cache);
		
		// invoker icon and default dropdown
		this.model = new Handle(icons.create(Insets.of(8, 9, 8, 11)), GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(null), 30, 30));
		// The change handler reads this model's listener field when the event fires, so a listener
		// set after construction is still the one notified.
		this.model.setListener(new ImageModelChangeHandler(this));
		this.view = new ImageCanvas(this, ClipboardMenus.withActions(model, 
				new ImageContentProvider(this), new Item[]{
							new RemoveImageAction(this, Messages.translate("RemoveContent[i18n]: Remove Content"))
								.withAction(new ClearImageAction(this))
						}), 46 , 46);
	}

	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Unwraps two layers: the NORM-state fixed-size icon delegates to an aligned icon, whose own
	 * delegate is the Film. The casts rely on the wrapper chain built in the constructor.
	 */
	public Film getFile() {
		FixedSizeIcon icon = (FixedSizeIcon) model.getImage(HandleState.NORM);
		return (Film) ((AlignedIcon) icon.getDelegate()).getDelegate();
	}

	@Override
	public void setFile(Film file) {
		// Replaces only the innermost delegate, so both wrappers keep their layout; passing null
		// empties the icon and disables the remove item.
		FixedSizeIcon icon = (FixedSizeIcon) model.getImage(HandleState.NORM);
		((AlignedIcon) icon.getDelegate()).setDelegate(file);
	}

}
