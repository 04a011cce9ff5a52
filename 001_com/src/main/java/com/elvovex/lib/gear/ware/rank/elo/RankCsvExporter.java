/*
 * Final step of the rank download. It receives the assembled RankEntry array and closes the
 * progress menu. It then builds CSV text with a ten-column header and one row per entry, and
 * passes the whole text to UnsupportedPlatform.showMessage. On failure it closes the same progress
 * menu and shows the error through Alerts, so the menu is closed on either outcome.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.chart.export.CsvWriter;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;

final class RankCsvExporter extends ThreadSafeCallback {

	final OptionMenu progressTask;
	
	RankCsvExporter(OptionMenu progressTask){
		this.progressTask = progressTask;
	}
	
	public void writeCsv(RankEntry[] entries){
		progressTask.close();
		
		// Capacity is sized at 256 characters per entry; an empty array still produces the header
		// line.
		StringBuilder builder = new StringBuilder(entries.length * 256);
		
		// write csv header
		builder.append("Rank");
		builder.append(",");
		builder.append("Display Name");
		builder.append(",");
		builder.append("Username");
		builder.append(",");
		builder.append("User ID");
		builder.append(",");
		builder.append("Clan");
		builder.append(",");
		builder.append("Clan ID");
		builder.append(",");
		builder.append("Rating");
		builder.append(",");
		builder.append("Volatility");
		builder.append(",");
		builder.append("Games");
		builder.append(",");
		builder.append("Last Update");
		builder.append("\n");
		
		// write csv content
		for (int i = 0; i < entries.length; i++){
			RankEntry entry = entries[i];

			builder.append(entry.getRank().getVersion());
			builder.append(",");
			// Text fields go through CsvWriter.escapeFormula and are wrapped in double quotes,
			// while the numeric ids below get a # prefix.
			builder.append("\"" + CsvWriter.escapeFormula(entry.getUser().getAlias()) + "\"");
			builder.append(",");
			builder.append("\"" + CsvWriter.escapeFormula(entry.getUser().getName()) + "\"");
			builder.append(",");
			builder.append("#" + entry.getUser().getUser().getValue());
			builder.append(",");
			// A null clan leaves both clan columns empty, which keeps every row at ten fields.
			builder.append((entry.getClan() != null) ? "\"" + CsvWriter.escapeFormula(entry.getClan().getName()) + "\"" : "");
			builder.append(",");
			builder.append((entry.getClan() != null) ? ("#" + entry.getClan().getUser().getValue()) : "");
			builder.append(",");
			// Rating, volatility, game count and date all come from the same settings object of
			// the entry's rank data.
			builder.append(entry.getRankUser().getSettings().formatDefault());
			builder.append(",");
			builder.append(entry.getRankUser().getSettings().formatSecond(false));
			builder.append(",");
			builder.append(entry.getRankUser().getSettings().getCount());
			builder.append(",");
			builder.append(entry.getRankUser().getSettings().getDate().format("{YYYY}-{MM}-{DD}"));
			builder.append("\n");
			
		}
		
		// export! ;)
		UnsupportedPlatform.showMessage(builder.toString());
	}
	
	@Override
	public void onFail(Exception e) {
		progressTask.close();
		Alerts.showError(e);
	}
	
	@Override
	public void onSucceed(Object entries){
		writeCsv((RankEntry[])entries);
	}

	
}
