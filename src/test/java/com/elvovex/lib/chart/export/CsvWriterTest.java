package com.elvovex.lib.chart.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;

/** CSV export of a chart data set (the profile's country/language statistics download). */
class CsvWriterTest {

	@Test
	void exportWritesSeriesHeaderAndOneLinePerRow() {
		ChartData chart = new ChartData(2, 2);
		chart.getSeries(0).setName("Gold");
		chart.getSeries(1).setName("Army");
		Row first = chart.addRow();
		first.setLabel("North");
		first.setValue(0, 5);
		first.setValue(1, 7);
		Row second = chart.addRow();
		second.setLabel("South");
		second.setValue(0, 6); // column 1 never stored: reads as 0

		assertEquals("\"\",\"Gold\",\"Army\"\n\"North\",5,7\n\"South\",6,0\n", CsvWriter.instance.toCsv(chart));
	}

	@Test
	void unitColumnAndFormulaTextsAreDefused() {
		ChartData chart = new ChartData(1, 1);
		Row row = chart.addRow();
		row.setUnit("DE");
		row.setLabel("=HYPERLINK(1)");
		row.setValue(0, 3);

		assertEquals("\"Code\",\"Name\",\"\"\n\"DE\",\"\t=HYPERLINK(1)\",3\n", CsvWriter.instance.toCsv(chart));
	}
}
