/*
 * Builds a file-selection dialog: a vertical layout with a browser list, an optional filename
 * strip below it, all placed inside an option menu with OK and Cancel items. The browser and
 * handler objects created here read the package-private fields buttonBar, fileBrowser,
 * filenameField, filenameShown and listener, so the pieces share that state through this object.
 * Callers set the listener and options first. Painting reloads the current storage folder and
 * requests write access, and only a successful request draws the menu through LoadFilesTask.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoragePathResource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A file selector for browsing and selecting a file (or files).
 */
public class FileSelector extends FileSelectorBase {

	/**
	 * Dialog frame holding the whole layout; item index 0 is OK and index 1 is Cancel, and the
	 * button handler and selection listener rely on that order.
	 */
	final OptionMenu buttonBar;
	
	final FileChooser fileBrowser;

	private final WeightedLinearLayout searchBar;

	final SingleLineEdit filenameField;
	/**
	 * True while the filename strip is visible; the button handler then returns a child of the
	 * current location named by the field instead of the browsed files.
	 */
	boolean filenameShown;
	
	/**
	 * Read directly by FileSelectorButtonHandler without a null check, so it has to be set before
	 * the user presses a button.
	 */
	FilesSelectedListener listener;
	
	public FileSelector() {
		this(Environment.DEFAULT);
	}
	
	public FileSelector(ViewCache viewCache) {
		super(viewCache);

		WeightedLinearLayout mainLayout = UiFactory.newVerticalStripSized(8);
		
		// The list view is resolved through the view cache by its factory key, so the cache passed
		// to this constructor decides the concrete list implementation.
		fileBrowser = new FileChooser((FileListView)resolve(FileListView.FACTORY));
		// Toggles in the browser update the OK item and, in filename mode, the filename field.
		fileBrowser.setListener(new FileSelectorListener(this));
		mainLayout.addWeighted(fileBrowser);

		searchBar = UiFactory.newVerticalStripSized(4);
		mainLayout.addChild(searchBar);

		filenameField = new SingleLineEdit("", 64);
		filenameField.setPlaceholder(Messages.translate("EnterFilename[i18n]: Enter filename") + "...");
		filenameField.setLayer(KerningMode.POPULAR);
		searchBar.addChild(filenameField);
		
		buttonBar = new OptionMenu(getContext().getFontMetrics());
		buttonBar.setListener(new FileSelectorButtonHandler(this));
		buttonBar.setTitle("File Selector");
		buttonBar.setLabels(new CharSequence[] {Messages.translate("OK[i18n]: OK"), Messages.translate("Cancel[i18n]: Cancel")});
		// OK starts disabled until a file toggle or setEnabled turns it on.
		buttonBar.setItemState(0, Enablement.DISABLED);
		
		buttonBar.setLabel(UiFactory.newWithPaddingAndMargin(mainLayout, 500, 700, 20));
	}
	
	@Override
	public void paint(Widget widget, int screenWidth, int screenHeight) {
		
		// A storage folder is reloaded and then set again on the browser, so the browser is handed
		// the freshly reloaded contents before the dialog is drawn.
		if (fileBrowser.getFile() instanceof StoragePathResource) {
			// reload storage folder
			((StoragePathResource)fileBrowser.getFile()).reload();
			fileBrowser.setFile(fileBrowser.getFile());
		}
		
		// Falls back to STORE_HOME when no file is set or the file reports no type.
		StorageType type = null;
		if (fileBrowser.getFile() != null) {
			type = fileBrowser.getFile().getType();
		}
		if (type == null) {
			type = StorageType.STORE_HOME;
		}
		
		// The dialog appears only once write access for that storage type is granted; on failure
		// LoadFilesTask shows an error instead.
		BootController.listenerFacade.requestWriteAccess(type, new LoadFilesTask(this, widget));
	}
	
	@Override
	public void setListener(FilesSelectedListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setFile(StoredResource file) {
		fileBrowser.setFile(file);
	}

	@Override
	public void setMultiple(boolean multiple) {
		fileBrowser.setFlatten(multiple);
	}
	
	@Override
	public void setFilename(String filename) {
		// Any non-null name, even an empty one, shows the strip and switches OK to returning a
		// named child; null hides the strip and restores the plain selection result.
		if (filename != null) {
			filenameShown = true;
			searchBar.setVisibility(Visibility.VISIBLE);
			filenameField.setText(filename);
		} else {
			filenameShown = false;
			searchBar.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setShowHidden(boolean showHidden) {
		fileBrowser.setFoldersOnly(showHidden);
	}
	
	/**
	 * Reports the browser's dir-selectable flag, the flag setFoldersOnly sets; the button handler
	 * adds every listed file when it is true.
	 */
	public boolean isMultiple() {
		return fileBrowser.isDirSelectable();
	}
	
	@Override
	public void setFoldersOnly(boolean foldersOnly) {
		fileBrowser.setDirSelectable(foldersOnly);
	}
	
	/**
	 * Reports the browser's read-only flag, the flag setEnabled sets; the button handler then puts
	 * the current location itself first in the result.
	 */
	public boolean isFoldersOnly() {
		return fileBrowser.isReadOnly();
	}

	@Override
	public void setEnabled(boolean enabled) {
		fileBrowser.setReadOnly(enabled);
		// Enabled forces OK on; otherwise OK is on only when the browser is dir-selectable and has
		// files, e.g. dir-selectable with no files leaves it disabled.
		if (enabled) {
			buttonBar.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
		} else {
			if (fileBrowser.isDirSelectable()) {
				buttonBar.setItemState(0, fileBrowser.hasFiles() ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
			} else {
				buttonBar.setItemState(0, Enablement.DISABLED);
			}
		}
	}
}
