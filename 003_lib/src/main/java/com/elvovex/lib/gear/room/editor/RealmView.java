/*
 * Draws one realm as a horizontal strip. Its picture sits in an 80 by 80 cell at the left,
 * followed by an 8-wide gap. A column then fills the rest with the bold translated name, a
 * horizontal slider and the translated info in a medium frame.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.room.RoomInfo;

/**
 * Visual view of a realm.
 */
public class RealmView extends RealmRenderer {

	/**
	 * getView returns this same strip for the whole life of the view; render only swaps its
	 * children.
	 */
	private WeightedLinearLayout panel = UiFactory.newHorizontalStripSized(4);
	
	public RealmView() {
		this(Environment.DEFAULT);
	}
	
	public RealmView(ViewCache cache) {
		super(cache);
	}
		
	@Override
	public Component getView() {
		return panel;
	}
	
	/**
	 * Children are removed first, so repeated render calls replace the content instead of stacking
	 * it.
	 */
	@Override
	public void render(RoomInfo realm) {
		// clear realm view
		panel.removeAllChildren();
		// A null realm leaves the strip empty.
		if (realm != null) {
			panel.addChild(UiFactory.newCellTopLeft(UiFactory.newGrid(UiFactory.newFillSpacer(UiFactory.newIconLabel(realm.getPict())), 80, 80)));
			panel.addChild(UiFactory.newCanvasWidth(8));
			panel.addWeighted(UiFactory.newCellTopFillX(UiFactory.newSpannedColumn("......"
					, UiFactory.newCanvasHeight(5)
					, new TextValue(getContext().getTicker(), StringUtil.format("{BOLD}" + Messages.translate(realm.getName()) + "{/BOLD}"))
					, UiFactory.newCanvasHeight(5)
					, new Slider3(getContext().getCamera(), Orientation.HORIZONTAL)
					, UiFactory.newCanvasHeight(5)
					, UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(realm.getInfo())))
					)));
		}
	}

}
