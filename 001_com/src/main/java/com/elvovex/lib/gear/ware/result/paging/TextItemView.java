package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.graphics.font.Typefaces;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.chart.ChartPlotter;
import com.elvovex.lib.chart2.LineChartRenderer;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.base.text.Texts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.skin.paint.Paints;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.base.ui.skin.style.widget.LabelStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.view.container.Panel;
import com.elvovex.lib.base.ui.view.control.basic.Divider;
import com.elvovex.lib.base.ui.view.control.basic.TextLabel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.result.ResultItem;

/**
 * The TextItemView shows an optional text above a chart.
 */
public class TextItemView extends ResultPanel {

	private Panel rootPanel;
	/**
	 * Holds the text label and the two spacers with the divider between them, so hiding this one
	 * panel hides all of them together.
	 */
	private Panel textPanel = UiFactory.newVerticalStripSized(4);
	/**
	 * The same colour value, -11715, is scaled up in setResult, so the text is drawn brighter than
	 * the label's base style colour.
	 */
	private TextLabel textView = new TextLabel(new LabelStyle(new ButtonStyle(Paints.getDefault(), Typefaces.derive(ViewFactory.get().getFont(), TextStyle.getDefault().getSize()), -11715, KerningMode.CENTRED, KerningMode.POPULAR)));
	private ChartPlotter detailView;
	
	public TextItemView() {
		this(Environment.DEFAULT);
	}

	public TextItemView(ViewCache context) {
		super(context);
		
		// top (text)
		this.textPanel.add(UiFactory.newCellMiddleCenter(this.textView));
		
		// Spacer above the divider; it is the same size as the spacer below it.
		this.textPanel.add(UiFactory.newCanvasHeight(5));
		
		this.textPanel.add(new Divider(this.getContext().getLineStyle(), Orientation.HORIZONTAL));

		this.textPanel.add(UiFactory.newCanvasHeight(5));

		// bottom (detail)
		LineChartRenderer renderer = new LineChartRenderer();
		renderer.setColor(ViewFactory.get().getChartColor());
		
		this.detailView = new ChartPlotter();
		this.detailView.setRenderer(renderer);

		// root
		this.rootPanel = UiFactory.newVerticalStripSized(6);
		this.rootPanel.add(this.textPanel);
		// The chart takes all remaining height, while the text panel keeps only its natural
		// height.
		this.rootPanel.addFill(UiFactory.wrap(this.detailView));
	}
	
	@Override
	public Component getComponent() {
		return this.rootPanel;
	}

	@Override
	public void setResult(ResultItem reference) {
		// A null text hides the whole text panel and empties the label, so text left over from an
		// earlier result is never shown.
		if (reference.getText() != null) {
			// show text
			this.textPanel.setVisibility(Visibility.VISIBLE);

			// The text is normalized first, then coloured with the style colour scaled by 1.5.
			this.textView.setText(Texts.colored((CharSequence) StringUtil2.normalize((CharSequence)reference.getText()), ArgbColors.scaleAll(-11715, 1.5f)));
			
		} else {
			// hide text
			this.textPanel.setVisibility(Visibility.INVISIBLE_GONE);
			
			// clear label
			this.textView.setText((CharSequence)null);
		}

		// show chart
		this.detailView.setData(reference.getChartData());
	}

}
