/*
 * Tween editor drawn as a titled option menu around a TweenEditorWindow, with Apply at item 0 and
 * Cancel at item 1. Edits in the window highlight Apply; loading new settings disables it again.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

public class TweenEditorPanel extends TweenEditorBase {
	
	public TweenEditorPanel() {
		this(Environment.DEFAULT);
	}
	
	public TweenEditorPanel(ViewCache cache) {
		super(cache);
		
		// create layout
        WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
        
        // The container is resolved through this view's own resolve, not through
        // DelegatingView.DEFAULT as the window's no-argument constructor does.
        editorWindow = new TweenEditorWindow((TweenContainer)this.resolve(TweenContainer.FACTORY));
        editorWindow.setListener(new PanelRefreshListener(this));
		layout.addWeighted(editorWindow);
        
        panel = new OptionMenu(this.getContext().getFontMetrics());
        panel.setTitle(Messages.translate("TweenEditor[i18n]: Tween Editor"));
        panel.setLabel(UiFactory.newWithPadding(layout, 440, 700));
        panel.setLabels(new CharSequence[]{ Messages.translate("Apply[i18n]: Apply"), Messages.translate("Cancel[i18n]: Cancel") });
        panel.setListener(new PanelButtonListener(this));
	}

	@Override
	public void paint(Widget widget, int x, int y) {
        widget.draw(panel);
	}

	@Override
	public void setChangeListener(TweenChangeListener listener) {
		this.changeListener = listener;
	}

	@Override
	public void setTween(TweenSettings settings, Boolean reverse) {
		editorWindow.setTween(settings, reverse);
		// Apply starts disabled after each load, so nothing can be applied until an edit
		// highlights it.
		panel.setItemState(0, Enablement.DISABLED);
	}
	
	final OptionMenu panel;
	final TweenEditorWindow editorWindow;
	/**
	 * Not set by the constructor; setChangeListener must assign it before Apply is chosen, since
	 * PanelButtonListener calls it without a null check.
	 */
	TweenChangeListener changeListener;
	
}
