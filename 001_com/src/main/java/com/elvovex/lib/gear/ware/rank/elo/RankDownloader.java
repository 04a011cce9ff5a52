/*
 * Static entry points for downloading rank records. The two export overloads show a progress menu
 * and send the results into RankCsvExporter. The third overload starts the callback chain with any
 * Callback, which finally receives either a RankEntry array or an exception. The short form passes
 * start 0 and end 100.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.ware.rank.remote.RankService;

public final class RankDownloader {

	public static boolean isOnline(){
		return BootController.getPlaf().isOnline();
	}

	public static void downloadRanks(RankService rankService, Level tier, UserType user){
		downloadRanks(rankService, tier, user, 0, 100);
	}

	/**
	 * Loads all ranks and exports them.
	 */
	public static void downloadRanks(RankService rankService, Level tier, UserType user, long start, long end){
		// progress task
		OptionMenu task = Alerts.showProgress(Messages.translate("downloading[i18n]: downloading") + "...");

		// carry out polling complex multi-step callback
		Callback callback = new RankCsvExporter(task);
		downloadRanks(callback, rankService, tier, user, start, end);
	}
	
	/**
	 * Loads all ranks using given callback.
	 */
	public static void downloadRanks(Callback callback, RankService rankService, Level tier, UserType user, long start, long end){
		// Starts the chain: EchelonLoader gets the tier as its ranking scope, and loadEchelons
		// gets the same tier along with the user type and range.
		rankService.loadEchelons(new EchelonLoader(rankService, callback, tier), start, end, tier, user);
	}
	
	
}
