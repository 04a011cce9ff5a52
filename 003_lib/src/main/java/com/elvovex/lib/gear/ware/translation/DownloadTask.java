/*
 * Runs once all bundle loads finish. It first reports loading progress as a percentage. It then
 * writes one bundle per translation item into the chosen resource, plus an empty default bundle
 * when the current data has a location. Every write reports to one DownloadCompletionListener that
 * expects exactly that many results.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class DownloadTask extends ThreadSafeVoidCallback {
	
	final DownloadSelectionCallback owner;
	final TextBlock statusLabel;
	final SettableHolder[] files;
	final StoredResource bundle;

	// progress
	private float progress = -1;

	
	DownloadTask(DownloadSelectionCallback owner, TextBlock statusLabel, SettableHolder[] files, StoredResource bundle) {
		this.owner = owner;
		this.statusLabel = statusLabel;
		this.files = files;
		this.bundle = bundle;
	}

	// -- ThreadSafeVoidCallback --
	
	@Override
	public void onUpdate(float value) {
		// Repeated values skip the status update; progress starts at -1, so the first other value
		// shows. For example, 0.375 becomes round(3750) formatted with a divisor of 100.
		if (value != progress) {
			progress = value;
			statusLabel.setText(Messages.translate("downloading[i18n]: downloading") + "... " + SuffixedFormat.percentFormat.formatRatio(MathUtil.round(progress * 10000), 100));
		}
	}
	
	@Override
	public void onSucceed() {
		statusLabel.setText("saving...");
		
		// the all loaded listener
		int countFiles = files.length;
		// The default bundle adds one to the expected count: 3 locales with a location give 4
		// writes.
		if (owner.owner.owner.translation.getCurrentData().getLocation() != null) {
			countFiles++;
		}
		DownloadCompletionListener listener = new DownloadCompletionListener(this, countFiles);
		
		// save the default file
		if (owner.owner.owner.translation.getCurrentData().getLocation() != null) {
			BundleMessages.write(BundleMessages.bundleFor(owner.owner.owner.translation.getCurrentData().getLocation(), bundle), "", listener); 
		}
		
		// all the others
		for (int i = 0; i < owner.owner.owner.translation.size(); i++) {
			Locale locale = owner.owner.owner.translation.getItemAt(i).getLabel();
			// The value is cast to String as the bundle text; index i must match item i.
			String bundleMessages = (String) files[i].value;
			BundleMessages.write(BundleMessages.bundleFor(locale, bundle), bundleMessages, listener);
			
		}
	}
	
	@Override
	public void onFail(Exception e) {
		statusLabel.refresh();
		Alerts.showError(e);
	}
}
