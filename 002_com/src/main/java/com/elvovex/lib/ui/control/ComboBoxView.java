/*
 * Wraps a view model in a model view whose shown content is that model's own content.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.core.gui.style.element.model.controls.ViewModel;
import com.elvovex.lib.core.gui.widget.component.basic.view.ModelView;

public final class ComboBoxView extends ModelView {

	ComboBoxView(ViewModel host) {
		super(host, host.getContent());
	}
			
}
