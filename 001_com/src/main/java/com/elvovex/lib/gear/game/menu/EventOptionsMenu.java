/*
 * Builds a compact or full button bar for browsing events and attaches an EventOptionsHandler that
 * turns button presses into EventOptionsCallback calls. Turning the toggle on disables buttons 0
 * to 2. The skip-all and auto-play setters do nothing in compact mode, and skip-all requests are
 * also ignored while the toggle is on.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;

/**
 * Options menu shown while browsing events.
 */
@Deprecated
public abstract class EventOptionsMenu extends ButtonBar {
	
	private boolean compact;
	
	protected EventOptionsMenu(final EventOptionsCallback callback, 
			Step undoPrevious, Step skipAll, Step autoplay, Step undoAll, Step gibLogo, Id event, boolean compact) {
		super(
				compact ? 
						new int[] {3, 2} : new int[] {3, 0, 2, 5, 6}, 
				compact ? 
						new String[] {
							Messages.translate("SkipAllEvents[i18n]: Skip all events."),
						} : new String[] {
							Messages.translate("UndoPreviousEvent[i18n]: Undo previous event."),
							Messages.translate("SkipAllEvents[i18n]: Skip all events."),
							Messages.translate("AutoPlayEvents[i18n]: Auto-play events."),
						}, 
						compact ? 
								new Step[] {
									undoPrevious, 
	
									// != v-order (due to remapping in buttoncallback!!)
									autoplay,
								} : new Step[] {
									undoPrevious, 
	
									// != v-order (due to remapping in buttoncallback!!)
									skipAll,
									autoplay,
									undoAll
								}, 
								gibLogo, event);
		
		// Kept so that the setters below can skip button indexes that the compact bar leaves
		// alone.
		this.compact = compact;	
		this.setListener(new EventOptionsHandler(this, callback, compact));
	}
	
	@Override
	public final boolean isToggled() {
		return super.isToggled();
	}
	
	/**
	 * When toggled (state: auto-play), only button 3 stays enabled.
	 */
	@Override
	public final void setToggled(boolean toggled) {
		super.setToggled(toggled);

		// Button 3 is enabled in both branches; only buttons 0 to 2 follow the toggle.
		if (toggled) {
			setButtonEnabled(0, false);
			setButtonEnabled(1, false);
			setButtonEnabled(2, false);
			setButtonEnabled(3, true);
		} else {
			setButtonEnabled(0, true);
			setButtonEnabled(1, true);
			setButtonEnabled(2, true);
			setButtonEnabled(3, true);
		}
	}

	public final void setSkipAllEnabled(boolean enabled) {
		// While the toggle is on, buttons 0 to 2 stay disabled, so enabling skip-all waits until
		// setToggled(false) runs.
		if (!this.compact && !this.isToggled()) {
			setButtonEnabled(1, enabled);
		}
	}

	public final void setAutoPlayEnabled(boolean enabled) {
		if (!this.compact) {
			setButtonEnabled(3, enabled);
		}
	}
	
}
