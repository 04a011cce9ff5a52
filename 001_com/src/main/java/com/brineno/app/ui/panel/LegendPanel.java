/*
 * Horizontal strip that pairs a header area on the left with a framed Legend column on the right,
 * into which TerrainLegend blocks are stacked.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

public class LegendPanel extends WeightedLinearLayout {

	private WeightedLinearLayout contentPanel;

    public LegendPanel(Checkbox header) {
        this(header, false);
    }

    public LegendPanel(Checkbox header, boolean examples) {
        super(Orientation.HORIZONTAL, 2);

		// The header sits above two copies of an icon built from an opaque and a fully transparent
		// version of one color, with a flexible canvas between them.
		this.addWeighted(UiFactory.newSplitFour(UiFactory.newSpannedColumn("..-",
        								header,
        								UiFactory.newCanvasHeight(2),
        								UiFactory.newSpannedRow(".-.",
        											UiFactory.newRelativeWidth(UiFactory.newIconLabel(GuiFactory.createSized(Orientation.VERTICAL, 0xFFFD7B00, 0x00FD7B00)), 2),
        											UiFactory.newCanvas(),
        											UiFactory.newRelativeWidth(UiFactory.newIconLabel(GuiFactory.createSized(Orientation.VERTICAL, 0xFFFD7B00, 0x00FD7B00)), 2)
        								)
        					), 0, 1, 8, 1));

		// Entries added later go below this column's initial height-4 spacer, inside the Legend
		// frame.
		contentPanel = new WeightedLinearLayout(Orientation.VERTICAL, 16);
		contentPanel.addChild(UiFactory.newCanvasHeight(4));
		addChild(UiFactory.newRelativeWidth(new FramedPanel(Messages.translate("Legend[i18n]: Legend"), contentPanel), 150));

        // With examples, one TerrainLegend holding sample entries is added immediately.
        if (examples) {
            this.addEntry(new TerrainLegend(true));
        }
    }

    public void addEntry(TerrainLegend terrain) {
    	// Each block gets the same relative width of 150 as the framed column that holds it.
    	contentPanel.addChild(UiFactory.newRelativeWidth(terrain, 150));
    }

}
