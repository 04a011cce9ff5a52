/*
 * Dialog that hosts a FileSelectorBase and forwards its selection, via FileOpenDialogListener, to
 * a FilesCallback. The static openFile and saveFile overloads all end in showDialog. It builds a
 * dialog on the default selector, applies options, sets the callback and draws the dialog through
 * UiFactory.getCurrent(). The DataCallback and ResourceCallback variants wrap the handler in
 * FileOpenAdapter or FileSaveAdapter. Each option setter writes straight to the selector returned
 * by getOptions.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Dialog to browse for a file.
 *
 */
public class FileOpenDialog extends ViewProvider {

	FilesCallback callback;
	
    public FileOpenDialog() {
    	this((FileSelectorBase)DelegatingView.DEFAULT.resolve(FileSelectorBase.FACTORY));
    }
    
    public FileOpenDialog(StoredResource root, String filename) {
    	this((FileSelectorBase)DelegatingView.DEFAULT.resolve(FileSelectorBase.FACTORY), root, filename);
    }

    public FileOpenDialog(FileSelectorBase browser) {
    	this(browser, null);
    }
    
    public FileOpenDialog(FileSelectorBase browser, StoredResource root) {
    	this(browser, root, null);
    }
       
    public FileOpenDialog(FileSelectorBase browser, StoredResource root, String filename) {
		super(browser);
		// The listener is installed before setFile and setTitle, and it reads callback only when a
		// selection arrives, so the callback may be set after construction, as showDialog does.
		browser.setListener(new FileOpenDialogListener(this));
		setFile(root);
		setTitle(filename);
	}
    
	private static void showDialog(FilesCallback callback, StoredResource root, boolean showHidden, String filename) {
	    FileOpenDialog dialog = new FileOpenDialog(root, filename);
		// The showHidden flag is passed to setMultiple.
		dialog.setMultiple(showHidden);
		dialog.setCallback(callback);
		// Drawing happens after setCallback, so the first selection already has a callback to
		// reach.
		UiFactory.getCurrent().draw(dialog);
	}

	public static void openFile(FilesCallback callback, StoredResource root, String startFilename) {
	    FileOpenDialog.showDialog(callback, root, false, startFilename);
	}

	public static void openFile(FilesCallback callback, StoredResource root) {
		openFile(callback, root, false);
	}

	public static void openFile(FilesCallback callback, StoredResource root, boolean showHidden) {
		FileOpenDialog.showDialog(callback, root, showHidden, null);
	}

	/**
	 * Opens a file and returns its binary contents.
	 * 
	 * @param handler the callback interface to receive the result.
	 * @param root the root location to start file browsing from.
	 */
	public static void openFile(DataCallback handler, StoredResource root) {
		FileOpenDialog.openFile(handler, root, false);
	}
	
	/**
	 * Opens a file and returns its binary contents. 
	 * 
	 * @param handler the callback interface to receive the result.
	 * @param root the root location to start file browsing from.
	 */
	public static void openFile(final DataCallback handler, StoredResource root, boolean showHidden) {
		// The adapter receives the chosen files and reads the bytes of the first one, so the
		// handler gets data rather than resources.
		openFile(new FileOpenAdapter(handler), root, showHidden);
	}
	
	public static void saveFile(ResourceCallback handler, StoredResource root) {
		FileOpenDialog.saveFile(handler, root, false);
	}

	public static void saveFile(ResourceCallback handler, StoredResource root, boolean showHidden) {
		// Goes through the same dialog path as opening; only the adapter differs.
		FileOpenDialog.openFile(new FileSaveAdapter(handler), root, showHidden);
	}

	public FileSelectorBase getOptions() {
		return (FileSelectorBase)super.getPainter();
	}
	
	public FileOpenDialog setCallback(FilesCallback callback) {
		this.callback = callback;
		return this;
	}
	
	public void setFile(StoredResource file) {
		getOptions().setFile(file);
	}
	
	public void setMultiple(boolean multiple) {
		getOptions().setMultiple(multiple);
	}
	
	public void setTitle(String title) {
		getOptions().setFilename(title);
		// A non-null title also calls the three setters below with false, true and true; a null
		// title leaves those selector options unchanged.
		if (title != null) {
			this.setDirectoryOnly(false);
			this.setMultiSelect(true);
			this.setCancelable(true);
		}
	}

	public void setDirectoryOnly(boolean directoryOnly) {
		getOptions().setShowHidden(directoryOnly);
	}

	public void setMultiSelect(boolean multiSelect) {
		getOptions().setFoldersOnly(multiSelect);
	}

	public void setCancelable(boolean cancelable) {
		getOptions().setEnabled(cancelable);
	}
	
	@Override
	public Painter getPainter() {
		return getOptions();
	}

}
