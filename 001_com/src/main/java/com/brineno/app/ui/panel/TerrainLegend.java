/*
 * Legend block of colored 16 by 16 swatches with grey captions, laid out horizontally so each
 * inner panel forms its own column.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.map.TerrainType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public class TerrainLegend extends WeightedLinearLayout {

	private WeightedLinearLayout entryPanel;
	
	public TerrainLegend() {
		this(false);
	}
	
	public TerrainLegend(boolean examples) {
		super(QueueSlot.instance, Orientation.HORIZONTAL);
		
		// Example entries go in their own column, separate from entryPanel, so later addEntry
		// calls form a second column beside them.
		if (examples) {
			WeightedLinearLayout legendPanel = UiFactory.newVerticalStrip();
			addWeighted(legendPanel);
	
	        // some examples
	        addEntryTo(legendPanel, 0xFF2B7E9E, TerrainType.WATER.toString());
	        addEntryTo(legendPanel, 0xFF414141, TerrainType.EARTH_PLAIN.toString());
		}
	}
	
	public void addEntry(int color, CharSequence desc) {
		// entryPanel is created lazily on the first call, so a legend with no added entries holds
		// no empty column.
		if (entryPanel == null) {
			entryPanel = UiFactory.newVerticalStrip();
			addWeighted(entryPanel);
		}
		
		// add entry
		addEntryTo(entryPanel, color, desc);
	}
	
	/**
	 * Each entry is a swatch, a 5-wide gap and the caption, followed by a 1-high spacer row.
	 */
	private void addEntryTo(WeightedLinearLayout entryPanel, int color, CharSequence desc) {
        entryPanel.addChild(UiFactory.newSpannedRow("...",
        								UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(GuiFactory.createScaled(GuiFactory.createFrameOf(color), 16, 16))),
        								UiFactory.newCanvasWidth(5),
        								new ColoredText(desc, 0xFF989898)));
        entryPanel.addChild(UiFactory.newCanvasHeight(1));
	}

}
