package com.brineno.app.ui.panel;

import com.brineno.app.map.TerrainType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.gui.draw.geom.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.gui.layout.component.basic.Box;

/**
 * Horizontal box that stacks colour swatch and label rows in a vertical column filling its width.
 */
public class TerrainLegend extends Box {

	private Box entryPanel;
	
	public TerrainLegend() {
		this(false);
	}
	
	/**
	 * When examples is true, a separate column with a water and a plain-earth sample is built at
	 * once; it is independent of the column addEntry uses.
	 */
	public TerrainLegend(boolean examples) {
		super(Dimension2.HORIZONTAL);
		
		if (examples) {
			Box legendPanel = Components.createVertical();
			addFill(legendPanel);
	
	        // some examples
	        addEntryTo(legendPanel, 0xFF2B7E9E, TerrainType.WATER.toString());
	        addEntryTo(legendPanel, 0xFF414141, TerrainType.EARTH_PLAIN.toString());
		}
	}
	
	/**
	 * The entry column is created lazily on the first call, so a legend that never gets an entry
	 * adds no empty column.
	 */
	public void addEntry(int color, CharSequence desc) {
		if (entryPanel == null) {
			entryPanel = Components.createVertical();
			addFill(entryPanel);
		}
		
		// add entry
		addEntryTo(entryPanel, color, desc);
	}
	
	/**
	 * Each row is a 16x16 swatch of the given ARGB colour, a 5-unit gap and grey text, followed by
	 * a 1-unit spacer row.
	 */
	private void addEntryTo(Box entryPanel, int color, CharSequence desc) {
        entryPanel.add(Components.createHorizontalSpan("...",
        								Components.createMiddleLeft(Components.createImage(ElementFactory.createScaled(ElementFactory.createPoint(color), 16, 16))),
        								Components.createGrid(5),
        								new ColoredText(desc, 0xFF989898)));
        entryPanel.add(Components.createGrid2(1));
	}

}
