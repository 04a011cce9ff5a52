package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.event.template.exec.TemplateExecutor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

/**
 * Editor with a template list and an Apply/Delete menu; Apply stays disabled until the list
 * reports a change.
 */
public class TemplateEditorView extends TemplateEditor {

    OptionMenu panel;
    GameSetupPanel templateList;
    TemplateExecutor executor;
    TemplateEditorListener listener;

    // ---------------------------------------------------------------------
    // constructors
    // ---------------------------------------------------------------------

    public TemplateEditorView() {
        this(Environment.DEFAULT);
    }
    
    public TemplateEditorView(ViewCache cache) {
        super(cache);

		// Vertical strip holding the template list; the argument is taken as its spacing.
		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
		
		// The list panel view comes from the view cache, so a replaced GameInfoPanelBase factory
		// changes it here too.
		templateList = new GameSetupPanel((GameInfoPanelBase) resolve(GameInfoPanelBase.factory));
		// Any save event from the list enables Apply.
		templateList.setListener(new ApplyButtonEnabler(this));
		layout.addWeighted(templateList);
        
		panel = new OptionMenu(getContext().getFontMetrics());
		panel.setTitle(Messages.translate("TemplateEditor[i18n]: Template Editor"));
		// Content is wrapped in a scroll view at a fixed 420 by 310 size so long lists scroll
		// instead of growing the menu.
		panel.setLabel(
				UiFactory.newGrid(
						new ScrollView(getContext().getGestureDetector(), layout),
								420, 310));
		// Label order fixes the indices used by TemplateActionListener: 0 is Apply, 1 is Delete.
		panel.setLabels(new CharSequence[]{
				Messages.translate("Apply[i18n]: Apply"),
				Messages.translate("Delete[i18n]: Delete")
		});
		panel.setListener(new TemplateActionListener(this));
    }

    @Override
	public void paint(Widget widget, int width, int height) {
    	widget.draw(panel);		
	}

	@Override
	public void setListener(TemplateEditorListener listener) {
		this.listener = listener;
	}


	@Override
	public void load(TemplateExecutor executor, Record selection) {
		this.executor = executor; 
		templateList.setGame(selection);
		// Disables Apply on each load so an unchanged selection cannot be applied.
		panel.setItemState(0, Enablement.DISABLED);
	}

}
