/*
 * Besides wrapping a DocumentView resolved from the view registry, offers static helpers that
 * assemble a document screen. loadWithProgress returns a placeholder dialog at once and schedules
 * a LoadTask. When the loader reports back, LoadCallback replaces the dialog's content with the
 * panel from createPanelFor. createPanel puts the button in a scroll view and places the editor's
 * toolbar at the top right.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.boot.control.BootController;

/** Editor that shows a rich text document through a document view. */
public class DocumentEditor extends DelegatingView {

	// view

	public DocumentEditor(RichText document) {
		this((DocumentView) DelegatingView.DEFAULT.resolve(DocumentView.FACTORY), document);
	}

	public DocumentEditor(DocumentView view, RichText document) {
		super(view);

		view.setDocument(document);
	}

	public DocumentView getView() {
		return (DocumentView) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

	// helper

	public static Component loadWithProgress(DocumentLoader loader) {
		// show loading...
		StackGroup dialog = UiFactory.newTable(2);
		dialog.addChild(new TextBox(Messages.translate("building[i18n]: building") + "..."));
		
		// schedule loading...
		BootController.systemInfo.schedule(new LoadTask(1000, loader, dialog));
		
		// The LoadTask, run after a delay of 1000, refills this same dialog, so callers must keep
		// showing the returned component.
		return dialog;
	}
	
	public static Component createPanelFor(RichText document) {
		return createPanel(new Button(document));
	}
	
	public static Component createPanel(Button button) {
		// The editor's document comes from button.getImage(), so the button must already carry it.
		DocumentEditor editor = new DocumentEditor(button.getImage());
		
		return UiFactory.newTableOf(new Component[] {
				new ScrollView(UiFactory.newSplitFour(
						button, 8, 8, 10, 5)
					).setAutoScroll(false),
				UiFactory.newSplitTop(
					UiFactory.newCellTopRight(editor), 20)
			}
		);
	}
	

}
