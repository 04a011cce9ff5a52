/*
 * Handles the result of a statistics load by replacing the content held three parent levels up. On
 * success the result must be a Long, because onSucceed casts it. onCount then builds a
 * StatisticsLoader from the counters, that count and the load task's map. On failure a translated
 * error frame is shown in the same place, and the exception is logged as a warning.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.gui.widget.element.basic.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.TrafficCounters;

class LoadStatisticsCallback extends ThreadSafeCallback {
	
	final TrafficCounters statistics;
	final StatisticsLoadTask parent;
	
	LoadStatisticsCallback(StatisticsLoadTask parent, TrafficCounters statistics) {
		this.parent = parent;
		this.statistics = statistics;
	}

	@Override
	public void onFail(Exception exception) {
		parent.parent.parent.setContent(UiFactory.newFrameMedium(new Label(Messages.translate("ErrorLoadingStatisticsETC[i18n]: Error loading statistics."))));
		Log.warn("Error loading statistics.", exception);
	}
	
    public void onCount(Long count) {
		StatisticsLoader loader = new StatisticsLoader();
		loader.generate(statistics, count, parent.map);
		parent.parent.parent.setContent(loader);
	}

	@Override
	public void onSucceed(Object result) {
		onCount((Long) result);
	}

}
