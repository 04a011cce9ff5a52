/*
 * Presents a GroupButton built around an ActivityBar that receives this view, carrying translated
 * help text about the reverse chronological order of interactions. getView returns that button,
 * and refresh only records the given Evidence.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.gear.relation.Evidence;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Shows the interaction history of a single relation.
 */
public class ChronologicalHistoryView extends InvestigationView {

    public ChronologicalHistoryView() {
        this(Environment.DEFAULT);
    }
    
    public ChronologicalHistoryView(ViewCache bag) {
        super(bag);
        ActivityBar bar = new ActivityBar(this);
        history = new GroupButton(getContext().getDecryptor(), bar, Messages.translate("ChronologicalHistoryInteractionETC[i18n]: Shows the interaction history in reverse chronological order. The first (i.e. most left-side) dot indicates the most recent interaction and so on."));
    }
    
    final private GroupButton history;

    @Override
    public Component getView() {
        return history;
    }
    
    /**
     * Holds the last Evidence passed to refresh; it stays null until refresh is first called.
     */
    Evidence selected;

    @Override
    public void refresh(Evidence evidence) {
        this.selected = evidence;
    }
}
