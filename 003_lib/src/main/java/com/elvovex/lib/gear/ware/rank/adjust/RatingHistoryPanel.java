/*
 * Shows rating, volatility and competition count above a line chart of rating history.
 * updateRating clears everything for a null rank. Otherwise it fills the texts from the standing
 * and charts 24 months of period slots ending at the current one, reading each slot's rate from
 * the record's RateTable. Slots before the table's first entry stay empty, reference lines mark
 * 1000, 2000 and 3000, and values are capped at 3500.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.ChartRenderer;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.chart2.LineChartRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.ware.rank.MonthPeriod;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;
import com.elvovex.lib.gear.ware.rank.RateTable;
import com.elvovex.lib.gear.ware.rank.YearMonthPart;

public class RatingHistoryPanel extends RatingHistoryPanelBase {
	
	private final WeightedLinearLayout layout;
	
	/**
	 * Text values set by updateRating and reset to null when no rank is given.
	 */
	private final TextValue ratingText = new TextValue(getContext().getTicker());
	private final TextValue volatilityText = new TextValue(getContext().getTicker());
	private final TextValue competitionsText = new TextValue(getContext().getTicker());

	// chart
	private final ChartRenderer chart;

	/** Constructor */
	public RatingHistoryPanel() {
		super(Environment.DEFAULT);

		// layout
		layout = UiFactory.newVerticalStripSized(3);

		layout.addChild(UiFactory.newSplitFour(
				
				UiFactory.newSpannedRow(".....", 
						UiFactory.newSpannedRow("..", new Component[] {UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Rating[i18n]: Rating") + ": ")), ratingText}), UiFactory.newCanvasWidth(10), UiFactory.newSpannedRow("..", new Component[] {UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Volatility[i18n]: Volatility") + ": ")), volatilityText}), UiFactory.newCanvasWidth(10), UiFactory.newSpannedRow("..", new Component[] {UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Competitions[i18n]: Competitions") + ": ")), competitionsText})
				), 50, 0, 4, 4));			
		
		// rating data chart
		LineChartRenderer lineChart = new LineChartRenderer();
		lineChart.setModel(ViewFactory.getInstance().getNormalFont());
		lineChart.setShowMarkers(true);
		chart = new ChartRenderer();
		chart.setStyle(lineChart);
		layout.addWeighted(UiFactory.newIconLabel(chart));
	}
	
	@Override
	public Component getView() {
		return layout;
	}

	@Override
	public void updateRating(RankTableRecord rank, RankStanding standing, String formula) {
		// A non-null rank needs a standing as well, since the standing's values fill the texts.
		if (rank != null) {
			
			// rating texts
			ratingText.setText(standing.formatDefault());
			volatilityText.setText(standing.formatSecond(true));
			competitionsText.setText(String.valueOf(standing.getCount()));
			
			// get rating table
			RateTable table = rank.getTable();

			// chart data settings
			int rows = 2;
			// One column per period over 24 months: with 2 periods per month there are 48 columns.
			int perYear = 24 * MonthPeriod.getValues().length;
			int lineColor = 0x10FFFFFF;
			ChartData data = new ChartData(perYear, rows);
			data.setTitle(Messages.translate("RatingHistory[i18n]: Rating History"));
			data.setMinimum(0f);
			data.setMaximum(3500f);

			// ranks
			data.addPoint(1000f, "1k", lineColor);
			data.addPoint(2000f, "2k", lineColor);
			data.addPoint(3000f, "3k", lineColor);

			// current time
			CalendarTime now = CalendarTime.currentTime();
			int currentY = now.getYear();
			int currentM = now.getMonth();
			MonthPeriod currentP = MonthPeriod.fromDay(now.getDay());
			
			// start with the first month with data
			YearMonthPart part = table.getFirstKey();
			int firstSlot;
			if (part != null) {
				// A slot numbers periods in a row across months and years as ordinal + (month - 1)
				// * P + year * 12 * P, with P periods per month. With P = 2, month 3 and ordinal 1
				// give year * 24 + 5.
				firstSlot = part.getPart().ordinal() + (part.getMonth() - 1) * MonthPeriod.getValues().length + part.getYear() * MonthPeriod.getValues().length * 12;
				// Lowering by one lets the slot just before the first entry also pass the slot >=
				// firstSlot test.
				firstSlot--;
			} else {
				// An empty table starts from the current period, so only the last two columns can
				// pass the test.
				firstSlot = currentP.ordinal() + (currentM - 1) * MonthPeriod.getValues().length + currentY * MonthPeriod.getValues().length * 12;
				firstSlot--;
			}
			
			// avg data row
			Row avgRow = data.addRow();
			if (formula != null) {
				avgRow.setLabel(Messages.translateFormat("RatingX[i18n]: Rating: {0}", Messages.translate(formula)));
			}
			
			// the slots run up to the current period; incremented before use
			int currentSlot = currentP.ordinal() + (currentM - 1) * MonthPeriod.getValues().length + currentY * MonthPeriod.getValues().length * 12 - perYear;
			
			// series
			for (int c = 0; c < perYear; c++) {
				// Starting from current - perYear, the first increment gives current - perYear +
				// 1, and the last column lands on the current period. With 48 columns, c = 0 holds
				// current - 47.
				currentSlot++;
				// Decoding reverses the slot formula: year * 24 + 5 with P = 2 gives period
				// ordinal 1, month 3 and the same year.
				MonthPeriod period = MonthPeriod.getValues()[currentSlot % MonthPeriod.getValues().length];
				int month = ((currentSlot / MonthPeriod.getValues().length) % 12) + 1;
				int year = currentSlot / (MonthPeriod.getValues().length * 12);
				
				// only slots from the first table entry on
				if (currentSlot >= firstSlot) {
					Number rate;
					// The last column, which is the current period, takes the single latest rate,
					// while earlier columns average the two getRate results for the true and false
					// flags.
					if (c >= perYear - 1) {
						rate = table.getRate(year, month, period).floatValue(); // very latest value
					} else {
						rate = (table.getRate(year, month, period, true).floatValue() + table.getRate(year, month, period, false).floatValue()) / 2f;
					}
					// Rates above the chart maximum are clipped to 3500 so the line stays in
					// range.
					avgRow.setValue(c, MathUtil.min(rate.floatValue(), data.getMaximum().floatValue()));
				} else {
					// A null value leaves a gap for slots before the first data.
					avgRow.setValue(c, null);
				}
				
				// year labels
				if (month == 0 + 1 && period == MonthPeriod.INI) {
					// The column of the first month's INI period is named with its year.
					data.getSeries(c).setName(String.valueOf(year));
					data.getSeries(c).setWidth(lineColor);
				}
			}

			chart.setData(data);
		} else {
			// clear
			ratingText.setText((CharSequence)null);
			volatilityText.setText((CharSequence)null);
			competitionsText.setText((CharSequence)null);
			chart.setData(null);
		}
	}

}
