/*
 * Shows a popup menu of the source timeline's keyframe tracks so one can be copied into the layer
 * edit panel. Each distinct track becomes an item with its name, its size and a small icon cut
 * from its view, and LayerSelectionListener receives the pick. The slot, preview panel, name field
 * and keepName flag are the objects the panel passed in, so a selection writes straight back into
 * the panel's state.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.buttons.MenuPanel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ExternalIcon;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

/**
 * Shows a menu to copy another layer.
 */
class CopyLayerAction extends HandleAdapter {
	
	final LayerEditPanel owner;
	
	final Timeline sourceLayers;
	final Object[] copiedLayers; 
	final DrawablePanel lastSelected;
	final boolean keepName;
	final SingleLineEdit nameField;
	final Handle button;
	
	CopyLayerAction(LayerEditPanel owner, Timeline sourceLayers, Object[] copiedLayers, DrawablePanel lastSelected, boolean keepName, SingleLineEdit nameField, Handle button) {
		this.owner = owner;
		this.sourceLayers = sourceLayers;
		this.copiedLayers = copiedLayers;
		this.lastSelected = lastSelected;
		this.keepName = keepName;
		this.nameField = nameField;
		this.button = button;
	}
	
	@Override
	public void start() {
		// build the menu of layers
		MenuPanel menu = new MenuPanel(owner.getContext().getDimensions());
		// Tracks are collected in the same order the items are added, so a menu index maps
		// directly to a list index in LayerSelectionListener.
		ObjectList tracks = new ObjectList(sourceLayers.getKeyframeCount());
		for (int i = 0; i < sourceLayers.getKeyframeCount(); i++) {
			Track track = sourceLayers.getKeyframe(i); 
			// check for duplicates
			boolean duplicate = false;
			// Only earlier keyframes are compared, so the first of several matching tracks is kept
			// and later ones are skipped.
			for (int j = 0; j < i; j++) {
				if (track.matches(sourceLayers.getKeyframe(j))) {
					// this is a duplicate.. no need to add it again
					duplicate = true;
					break;
				}
			}
			// and add
			if (!duplicate) {
				int iconWidth = 50;
				int iconHeight = 50;
				
				// The icon is a crop of at most 50 by 50 around the track centre; for example a
				// 300x200 track centred at (100, 60) gives x 75, y 35, w 50, h 50.
				int x = track.getCenterX() - MathUtil.min(iconWidth, track.getWidth()) / 2;
				int y = track.getCenterY() - MathUtil.min(iconHeight, track.getHeight()) / 2;
				int w = MathUtil.min(iconWidth, track.getWidth() - x);
				int h = MathUtil.min(iconHeight, track.getHeight() - y);
				String name;
				if (track.getName() != null) {
					name = track.getName();
				} else {
					name = Messages.translate("unnamed[i18n]: unnamed");
				}
				menu.addItem(
						name+" ["+track.getWidth()+"x"+track.getHeight()+"]",
						GuiFactory.createMargin(
								GuiFactory.createOffset(
										GuiFactory.createGroup(
												GuiFactory.createDefault(),
												GuiFactory.createAlignedCenterMiddle(new ExternalIcon(x, y, w, h, track.getView()))),
										iconWidth, iconHeight),
								-8, 8, 5, 5));
				tracks.add(track);
			}
		}
		// and show
		menu.setMenuListener(new LayerSelectionListener(this, tracks));
		// The menu is placed at the copy button's absolute position, shifted by 3 horizontally and
		// 6 vertically.
		UiFactory.getCurrent().draw(
				menu,
				button.getAbsoluteX() + 3,
				button.getAbsoluteY() + 6);
	}

}
