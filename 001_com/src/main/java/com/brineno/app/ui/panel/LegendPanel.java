package com.brineno.app.ui.panel;

import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.gui.draw.geom.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.gui.layout.component.basic.Box;
import com.elvovex.lib.text.Messages;

/**
 * Framed legend with the header checkbox and two orange gradient lines on the left, and the entry
 * column on the right.
 */
public class LegendPanel extends Box {

	private Box contentPanel;

    public LegendPanel(Checkbox header) {
        this(header, false);
    }

    public LegendPanel(Checkbox header, boolean examples) {
        super(Dimension2.HORIZONTAL, 2);

		// The "..-" and ".-." span patterns let the filler between the two gradient lines stretch,
		// so the lines sit at the top and bottom edges.
		this.addFill(Components.createPadded(Components.createVerticalSpan("..-",
        								header,
        								Components.createGrid2(2),
        								Components.createHorizontalSpan(".-.",
        											Components.createLine(Components.createImage(ElementFactory.createSize(Dimension2.VERTICAL, 0xFFFD7B00, 0x00FD7B00)), 2),
        											Components.createFiller(),
        											Components.createLine(Components.createImage(ElementFactory.createSize(Dimension2.VERTICAL, 0xFFFD7B00, 0x00FD7B00)), 2)
        								)
        					), 0, 1, 8, 1));

		// Vertical content column with 16-unit gaps; the leading 4-unit spacer keeps the first
		// entry off the frame title.
		contentPanel = new Box(Dimension2.VERTICAL, 16);
		contentPanel.add(Components.createGrid2(4));
		// The frame and every entry added later are forced to a width of 150, so legends line up
		// in one column.
		add(Components.createLine(new FramedPanel(Messages.translate("Legend[i18n]: Legend"), contentPanel), 150));

        if (examples) {
            this.addEntry(new TerrainLegend(true));
        }
    }

    /**
     * Appends the terrain legend below earlier ones, in call order.
     */
    public void addEntry(TerrainLegend terrain) {
    	contentPanel.add(Components.createLine(terrain, 150));
    }

}
