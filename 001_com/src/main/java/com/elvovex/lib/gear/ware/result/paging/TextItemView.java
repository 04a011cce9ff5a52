package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.chart.ChartRenderer;
import com.elvovex.lib.chart2.LineChartRenderer;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.data.NamedReference;

/**
 * The TextItemView shows an optional text above a chart.
 */
public class TextItemView extends ResultPanel {

	private WeightedLinearLayout rootPanel;
	/**
	 * Holds the text label and the two spacers with the divider between them, so hiding this one
	 * panel hides all of them together.
	 */
	private WeightedLinearLayout textPanel = UiFactory.newVerticalStripSized(4);
	/**
	 * The colour value -11715 scaled by 1.5, so the text is drawn brighter than the plain label
	 * colour.
	 */
	private TextValue textView = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getNormalFont()).withGravity(ArgbColors.scaleAll(-11715, 1.5f)).withHorizontalAlign(KerningMode.CENTRED).withVerticalAlign(KerningMode.POPULAR));
	private ChartRenderer detailView;
	
	public TextItemView() {
		this(Environment.DEFAULT);
	}

	public TextItemView(ViewCache context) {
		super(context);
		
		// top (text)
		this.textPanel.addChild(UiFactory.newCellMiddleCenter(this.textView));
		
		// Spacer above the divider; it is the same size as the spacer below it.
		this.textPanel.addChild(UiFactory.newCanvasHeight(5));
		
		this.textPanel.addChild(new Slider3(this.getContext().getCamera(), Orientation.HORIZONTAL));

		this.textPanel.addChild(UiFactory.newCanvasHeight(5));

		// bottom (detail)
		LineChartRenderer renderer = new LineChartRenderer();
		renderer.setModel(ViewFactory.getInstance().getNormalFont());
		
		this.detailView = new ChartRenderer();
		this.detailView.setStyle(renderer);

		// root
		this.rootPanel = UiFactory.newVerticalStripSized(6);
		this.rootPanel.addChild(this.textPanel);
		// The chart takes all remaining height, while the text panel keeps only its natural
		// height.
		this.rootPanel.addWeighted(UiFactory.newIconLabel(this.detailView));
	}
	
	@Override
	public Component getView() {
		return this.rootPanel;
	}

	@Override
	public void update(NamedReference reference) {
		// A null text hides the whole text panel and empties the label, so text left over from an
		// earlier result is never shown.
		if (reference.getLabel() != null) {
			// show text
			this.textPanel.setVisibility(Visibility.VISIBLE);

			// The text in bold, formatted from its markup; the label style draws it in the brightened colour.
			this.textView.setText(StringUtil.format(StringUtil.bold(reference.getLabel())));
			
		} else {
			// hide text
			this.textPanel.setVisibility(Visibility.INVISIBLE_GONE);
			
			// clear label
			this.textView.setText((CharSequence)null);
		}

		// show chart
		this.detailView.setData(reference.getReference());
	}

}
