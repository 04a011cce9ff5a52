/*
 * Button action that exports the country bar chart: each execute turns the held ChartData into CSV
 * text with the shared writer and passes that text to the downloader.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.widget.element.basic.Action;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.export.CsvWriter;
import com.elvovex.lib.boot.kit.app.io.Downloader;

class CountryDownloadAction extends Action {
	
	final ChartData table;
	final StatisticsDocumentTask parent;
	
	CountryDownloadAction(StatisticsDocumentTask parent, ChartData table) {
		this.parent = parent;
		this.table = table;	
	}

	@Override
	public void execute() {
		Downloader.download(CsvWriter.instance.toCsv(table));
	}

}
