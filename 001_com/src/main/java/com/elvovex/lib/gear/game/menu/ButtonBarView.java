package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.base.gui.render.UpdateEvent;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.view.model.content.ViewContent;
import com.elvovex.lib.core.ui.widget.control.panel.ContentPanel;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Panel that adjusts the owning bar on every layout pass.
 */
class ButtonBarView extends ContentPanel {

    final ButtonBar bar;

    ButtonBarView(ButtonBar bar, ViewContent content) {
        super(content);
        this.bar = bar;
    }

    @Override
    public void layout(UpdateEvent event) {
        super.layout(event);

        // At a context width of 800 or more the help view is removed from layout; below that it
        // shows.
        if (UiFactory.getCurrent().getWidth() >= 800) {
            this.bar.view2.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            this.bar.view2.setVisibility(Visibility.VISIBLE);
        }

        // check for toggled state
        this.bar.setToggled(event.isActive());
    }

}
