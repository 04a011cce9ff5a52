/*
 * Runs when the member-record fetch and every per-level ranking fetch have finished, and turns
 * their results into CSV text. The output is a header row, then one row per account: eleven
 * profile columns followed by four rating columns for each rank level. The rows holder must
 * contain a Pair array whose first elements are Account objects. The rankResults array must hold
 * one KeyedList per rank level, in the same order as the levels of rankSet. Success shows the CSV
 * through a platform message, failure shows an error alert, and both first call refresh on the
 * export's progress text block.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.text.format.escape.TextEscaper;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RatingPair;

class CsvWriter extends ThreadSafeVoidCallback {

	final ExportCallback resultHandler;
	final SettableHolder rows;
	final RankPolicy rankSet;
	final SettableHolder[] rankResults;
	
	CsvWriter(ExportCallback resultHandler, SettableHolder rows, RankPolicy rankSet, SettableHolder[] rankResults) {
		super();
		this.resultHandler = resultHandler;
		this.rows = rows;
		this.rankSet = rankSet;
		this.rankResults = rankResults;
	}

	@Override
	public void onSucceed() {
		resultHandler.progress.refresh();
		
		// calculate capacity
		StringBuilder builder = new StringBuilder(((Pair[]) rows.value).length * 256);
		builder.append("Display Name"); builder.append(",");
		builder.append("Username"); builder.append(",");
		builder.append("User ID"); builder.append(",");
		builder.append("Date Created"); builder.append(",");
		builder.append("Date Updated"); builder.append(",");
		builder.append("Last Login"); builder.append(","); 
		builder.append("Country"); builder.append(",");
		builder.append("Date of Birth"); builder.append(",");
		builder.append("Status/Mode"); builder.append(",");
		builder.append("Status/Tier"); builder.append(",");
		builder.append("Status/Flags");
		// Each rank level adds four columns, so with 2 levels the header has 11 + 8 = 19 columns;
		// the row loop below must append values in this same order.
		for (int i = 0; i < rankSet.getRank().size(); i++) {
			// get rank level
			Level level = rankSet.getRank().getLevel(i);
			String levelName = Messages.translate(rankSet.getRank().getLabel(level));
			
			builder.append(","); builder.append(levelName).append(": ").append("Rating"); 
			builder.append(","); builder.append(levelName).append(": ").append("Volatility");
			builder.append(","); builder.append(levelName).append(": ").append("Games");
			builder.append(","); builder.append(levelName).append(": ").append("Last Update");
		}
		builder.append("\n");
		
		// write out users one by one
		for (int i = 0; i < ((Pair[]) rows.value).length; i++) {
			// Only the first element of each Pair is used, and it is cast to Account, so any other
			// type throws ClassCastException.
			Account record = (Account) ((Pair[]) rows.value)[i].getFirst();
			// Names are escaped and wrapped in double quotes so commas inside them stay in one
			// column; the ID is prefixed with # and the dates are written unquoted.
			builder.append("\"" + TextEscaper.escape(record.getAlias()) + "\""); 
			builder.append(",");
			builder.append("\"" + TextEscaper.escape(record.getName()) + "\"");
			builder.append(",");
			builder.append("#" + record.getUser().getValue());
			builder.append(",");
			builder.append(record.getPrimaryLocation().format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}"));
			builder.append(",");
			builder.append(record.getSecondaryLocation().format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}"));
			builder.append(",");
			// Optional fields print "-" when null, so every row keeps the same column count as the
			// header.
			builder.append(record.getOverrideLocation() != null ? record.getOverrideLocation().format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}") : "-");
			builder.append(",");
			builder.append(record.getHome() != null ? record.getHome() : "-");
			builder.append(",");
			builder.append(record.getRegion() != null ? record.getRegion().format("{YYYY}-{MM}-{DD}") : "-");
			builder.append(",");
			builder.append(record.getStatus());
			builder.append(",");
			builder.append(record.getVisibility());
			builder.append(",");
			builder.append(record.getKind());
			
			for (int j = 0; j < rankSet.getRank().size(); j++) {
				// get this user's ratings from this rank level
				RatingPair ratingKey = new RatingPair(rankSet.getRank().getLevel(j), record.getUser());
				// Entry j of rankResults belongs to level j because ExportCallback filled the
				// array in level order; the lookup key combines that level with this user.
				RankData data = (RankData) ((KeyedList) rankResults[j].value).find(ratingKey);
				// A user with no ranking at this level gets the values of a freshly created
				// RankStanding, so the row still gets its four columns.
				RankStanding result = (data != null) ? data.getSettings() : RankStanding.create();
				
				// append this stuff to the CSV list
				builder.append(","); builder.append(result.formatDefault());
				builder.append(","); builder.append(result.formatPlain());
				builder.append(","); builder.append(result.getCount());
				builder.append(","); builder.append(result.getDate().format("{YYYY}-{MM}-{DD}"));
			}
			builder.append("\n");
		}
		
		// show the CSV output
		UnsupportedPlatform.showMessage(builder.toString());
	}

	@Override
	public void onFail(Exception e) {
		// The failure path also calls refresh on the progress block before the error alert is
		// shown.
		resultHandler.progress.refresh();

		Alerts.showError(e);
	}
	
}
