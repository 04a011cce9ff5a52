/*
 * Decides whether to ask the user for a review and returns a UI component for it. The
 * requestReview overloads resolve a ReviewStats and a StoreService, then ask shouldRequestReview.
 * When the answer is yes, a service with a panel yields a ContactRow; otherwise the service shows
 * its popup and an empty canvas is returned, as on every refusal. Static state holds the time
 * markReadyToAsk was last called and whether a request has already been granted.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.social.ui.ContactRow;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.daemon.Session;

public final class ReviewManager {

	/**
	 * Long.MIN_VALUE means never marked ready, which always fails the readiness check.
	 */
	private static long readySince = Long.MIN_VALUE; 
	
	public static void markReadyToAsk() {
		readySince = CalendarTime.currentMillis();
		
		Log.debug("ReviewManager: tagged as \"Ready-to-Ask-For-Review\".");
	}

	public static Component requestReview(Session session) {
		if (session != null && session.getListener() != null) {
			return requestReview(session.getListener().getReviewStats());
		} else {
			return UiFactory.newCanvas();
		}
	}
	
	public static Component requestReview(ReviewStats stats) {
		StoreService service = BootController.getPlaf().getConfig();
		return requestReview(stats, service);
	}
	
	public static Component requestReview(ReviewStats stats, StoreService service) {
		if (shouldRequestReview(stats, service)) {
			if (service.isPanelAvailable()) {
				// display our own nice panel
				Log.debug("ReviewManager: returning review panel.");
				return new ContactRow(stats);
			} else {
				// display popup
				Log.debug("ReviewManager: showing review popup.");
				service.showPopup();
				return UiFactory.newCanvas();
			}
		} else {
			return UiFactory.newCanvas();
		}
	}
	
	/**
	 * Once true, shouldRequestReview returns false for every later call.
	 */
	private static boolean reviewRequested = false;
	
	/**
	 * Two minutes: 2 * 60 * 1000 = 120,000 ms.
	 */
	private static long minReadyDelay = 2 * 60 * 1000; // msec
	
	/**
	 * Ten days: 10 * 24 * 60 * 60 * 1000 = 864,000,000 ms, which still fits in int arithmetic.
	 */
	private static long recentWindow = 10 * 24 * 60 * 60 * 1000; // msec
	
	private static long minExecutions = 8;
	
	private static long maxNaggings = 3;

	/**
	 * Readiness needs three things: markReadyToAsk within the last two minutes, stats created more
	 * than ten days ago, and at least eight executions. For example, marked at 100,000 ms and
	 * checked at 250,000 ms gives 100,000 < 250,000 - 120,000 = 130,000, so it refuses.
	 */
	public static boolean shouldRequestReview(ReviewStats stats, StoreService service) {
		if (!reviewRequested) {
			if (service != null && service.isAskable()) {
				// not shown in certain countries
				Country country = Locale.getDefault().getCountry(); 
				// An unknown (null) country also refuses.
				boolean isCountryOk = (country != null) && (country != Country.IR) && (country != Country.ID);
				
				// check whether we are ready
				if (isCountryOk && (readySince >= (CalendarTime.currentMillis() - minReadyDelay)) && (stats.getCreated().isBefore(new CalendarTime(CalendarTime.currentMillis() - recentWindow))) && (stats.getExecuteCount() >= minExecutions)) {
					// check current status
					if ((stats.getNaggingCount() == 0) && (!service.isPanelAvailable())) {
						// first time popup: just pop this up once and give up
						stats.disableNagging();
						// disableNagging stores Integer.MAX_VALUE, so the panel branch (count
						// below 3) can never pass again for these stats.
						reviewRequested = true;
						return true;
					} else if ((stats.getNaggingCount() < maxNaggings) && (service.isPanelAvailable())) {
						// beyond first time: we show panel and will keep nagging
						stats.incrementNagging();
						reviewRequested = true;
						return true;
					}
				}
			}
		}
		
		// must not show
		return false;
	}
		
}
