/*
 * Play-button view of the sound editor: a press reaches the EventHandler through ViewEventHandler,
 * and setSound swaps the button images between an enabled and a disabled icon depending on whether
 * a sound is present. Both icons are cut from the icon loader's source when the view is built. The
 * button sits in a 46 by 46 ViewToggleButton that forwards enablement to it.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.clipboard.icon.IconLoader;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.ViewCache;

public class SoundEditorView extends SoundEditor {
	
	EventHandler listener;

	private final SizedLayout view;
	final Handle playButton;
	private final Surface enabledIcon;
	private final Surface disabledIcon;
	private Tune sound;
	
	public SoundEditorView(ViewCache cache, TextIcons textIcons, IconLoader iconLoader) {
		super(cache);
		ScaleSettings scaleSetting = iconLoader.getSource();
		
		// The source is split into two cells of width getWidth5()/2 and height getHeight5(): the
		// cell at x 0 becomes the enabled icon and the cell at x width the disabled one.
		int width = scaleSetting.getWidth5() / 2;
		int height = scaleSetting.getHeight5();
		this.enabledIcon = new OffsetPanel(scaleSetting, 0*width, 0, width, height);
		this.disabledIcon = new OffsetPanel(scaleSetting, 1*width, 0, width, height);
		
		this.playButton = new Handle(textIcons.createDefault(), GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(null), 30, 30));
		this.playButton.setListener(new ViewEventHandler(this));
		this.view = new ViewToggleButton(this, this.playButton, 46, 46);
	}

	@Override
	public Component getView() {
		return this.view;
	}
	
	@Override
	public void setListener(EventHandler listener) {
		this.listener = listener;
	}
	
	@Override
	public void setSound(Tune sound) {
		this.sound = sound;
		
		// update the icon according to sound yes/no
		this.updateIcon(sound != null);
	}

	/**
	 * True shows enabledIcon and false disabledIcon; in both cases the cursor image is a shadowed,
	 * tinted copy of the same icon.
	 */
	public void updateIcon(boolean notifyMe) {
		if (notifyMe) {
			this.playButton.setAllImages(this.enabledIcon);
			this.playButton.setCursorImage(GuiFactory.createShadow(GuiFactory.createTinted(this.enabledIcon)));
		} else {
			this.playButton.setAllImages(this.disabledIcon);
			this.playButton.setCursorImage(GuiFactory.createShadow(GuiFactory.createTinted(this.disabledIcon)));
		}
	}

}
