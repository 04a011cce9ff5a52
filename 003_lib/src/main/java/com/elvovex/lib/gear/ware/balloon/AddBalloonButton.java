/*
 * Button holder that re-decides its enablement on each update: enabled only while the editor's
 * document is of the comic media kind, disabled otherwise.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.draw.MediaKind;

class AddBalloonButton extends ListenerHolder {

	final TimelinePanel owner;

	AddBalloonButton(TimelinePanel owner, WidgetBase widget) {
		super(widget);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// only enabled for comics
		receiveEvent(owner.editor.document().getType() == MediaKind.COMIC ? Enablement.ENABLED : Enablement.DISABLED);

		// The enablement is pushed before the inherited update runs, so that pass already sees
		// this frame's state.
		super.update(clock);
	}

}
