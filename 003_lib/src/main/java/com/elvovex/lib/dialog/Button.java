/*
 * An AlignedPanel created with TableView.DEFAULT, either empty or holding one given component.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.gui.widget.TableView;

public class Button extends AlignedPanel {

	public Button() {
        super(TableView.DEFAULT);
    }

	public Button(Component component) {
        super(TableView.DEFAULT, component);
    }

}
