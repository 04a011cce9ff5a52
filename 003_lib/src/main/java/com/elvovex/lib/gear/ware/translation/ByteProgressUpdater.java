package com.elvovex.lib.gear.ware.translation;

/**
 * Shows loading progress of the current language by bytes, as a percentage with two decimals.
 */
class ByteProgressUpdater extends com.elvovex.lib.app.ui.dropdown.TextValue {
			
	/**
	 * -1 marks that "n/a" is already shown; the text is only reset when these change.
	 */
	private long lastDone = -1;
	private long lastTotal = -1;
	
	final TranslationPage owner;
	
	ByteProgressUpdater(TranslationPage owner, com.elvovex.lib.core.spi.view.Ticker style) {
		super(style);
		this.owner = owner;
	}
	
	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock clock) {
		super.update(clock);
		
		com.elvovex.lib.gear.ware.fetch.session.WareSession wareSession = owner.languageList.getLanguage();
		if (wareSession != null && wareSession.isStale()) {
			long done = (wareSession.getWareHolder()).getFirstOffset();
			long total = (wareSession.getWareHolder()).getPrimaryOffset();
			if (lastDone != done || lastTotal != total) {
				lastDone = done;
				lastTotal = total;
				
				int percent;
				// An empty total counts as complete, 10000 being 100.00%, avoiding division by
				// zero.
				if (total == 0) {
					percent = 10000;
				} else {
					// Scaled by 10000 for two decimals, e.g. 1 of 4 gives 2500, shown as 25.00;
					// the total comes from getTotal as for chunks.
					percent = (int)((done * 10000) / total);
				}
				this.setText(com.elvovex.lib.a.d.numeric.SuffixedFormat.percentFormat.formatRatio(percent, 100L));
			}
		} else if (!(lastDone == -1 && lastTotal == -1)) {
			lastDone = -1;
			lastTotal = -1;

			this.setText(com.elvovex.lib.text.Messages.translate("na[i18n]: n/a"));
		}
	}
	
}
