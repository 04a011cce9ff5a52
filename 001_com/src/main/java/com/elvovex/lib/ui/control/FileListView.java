/*
 * File browser view: a path label sits above a scrollable list of file rows. setFolder rebuilds
 * the list. It first reports each selected non-folder row as deselected, then clears the list. It
 * next lists the new folder, dropping folders in flat mode, and sorts the result. Finally it adds
 * a ".." row for the parent unless the view is flat, then one row per file with an icon chosen by
 * extension. FileClickListener reads the package-private fields to map clicked rows back to files.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.boot.core.file.PathFormatter;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.ui.control.icon.IconSet;
import com.elvovex.lib.ui.graphics.Drawables;
import com.elvovex.lib.ui.graphics.paint.Emphasis;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.ui.kit.style.component.label.LabelStyle;
import com.elvovex.lib.ui.kit.style.unit.Spacing;
import com.elvovex.lib.ui.kit.widget.Widget;
import com.elvovex.lib.ui.kit.widget.input.basic.Label;
import com.elvovex.lib.ui.kit.widget.input.basic.ListBox;
import com.elvovex.lib.ui.kit.widget.input.compound.ScrollBox;
import com.elvovex.lib.ui.kit.widget.layout.Panel;
import com.elvovex.lib.ui.kit.widget.state.Visibility;
import com.elvovex.lib.ui.markup.Markup;
import com.elvovex.lib.ui.media.GraphicType;
import com.elvovex.lib.ui.media.ImageType;
import com.elvovex.lib.ui.media.PhotoType;
import com.elvovex.lib.ui.media.PictureType;
import com.elvovex.lib.ui.media.SoundType;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.ui.util.sort.Sorting;

/**
 * The file list view.
 */
public class FileListView extends FileListBase {

	// the panel containing header and file browser
	private final Panel panel;
	
	/**
	 * setFolder calls this without a null check when it clears rows that are selected, so it must
	 * be set before a folder with selections is replaced.
	 */
	FileListListener listener;
	
	private final Label pathLabel;

	/**
	 * FileClickListener resets this scroll box after it opens a folder.
	 */
	final ScrollBox fileList;

	final ListBox fileRows;

	/**
	 * Files in row order after the optional ".." row; null when no folder is shown.
	 */
	FileHandle[] files;
	
	/**
	 * When non-null, the ".." row occupies row 0 and every file row index is shifted by one.
	 */
	FileHandle parentFolder;

	/**
	 * The last folder given to setFolder, which setFlat uses to rebuild the list.
	 */
	private FileHandle folder;

	private boolean flat;
	
	/**
	 * Read by FileClickListener at click time to decide between reporting a selection and undoing
	 * it.
	 */
	boolean selectable;
	
	private IconSet iconSet;
	
	
	public FileListView(Context context, IconSet iconSet) {
		super(context);
		
		// attach icon set
		this.iconSet = iconSet;
		
		// build the UI
		panel = Components.createVertical(8);

		pathLabel = new Label(new LabelStyle(new ButtonStyle(Spacing.small(), StyleFactory.get().getFont(), 0xff303030, Emphasis.POPULAR, Emphasis.POPULAR)));
		panel.add(Components.createScroll(-5197648, Components.createFlow(pathLabel, 8, 8, 8, 8)));
		
		// The list has room for 256 rows.
		fileRows = new ListBox(getContext().getListStyle(), 256);
		fileRows.setListener(new FileClickListener(this));
		fileList = new ScrollBox(getContext().getScrollStyle(), fileRows);
		panel.addLast(Components.createScroll(0xff303030, fileList));
	}

	@Override
	public Widget getComponent() {
		return panel;
	}
	
	
	@Override
	public void setListener(FileListListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setFolder(FileHandle selectedFile) {
		this.folder = selectedFile;
		
		// The path label is hidden in flat mode and visible otherwise.
		pathLabel.setVisibility(flat ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		
		// clean first if needed
		if (files != null) {
			// get rid of the path
			pathLabel.setText((CharSequence) null);
			
			// Skips the ".." row, which has no file behind it.
			int listStart = 0;
			if (parentFolder != null) listStart = 1;
			for (int i = listStart; i < fileRows.size(); i++) {
				if (fileRows.isSelected(i)) {
					// Converts the row index to the files index by removing the ".." offset.
					int index = i - (parentFolder != null ? 1 : 0);
					FileHandle file = files[index];
					if (!file.isDirectory()) {
						// inform about deselected file
						listener.onFileSelected(file, false);
					}
				}
			}
			
			// Resets all state, so a null folder leaves an empty list and the next folder starts
			// fresh.
			fileRows.clear();
			files = null;
			parentFolder = null;
		}

		if (selectedFile != null) {
			// show path
			pathLabel.setText(Markup.parse((CharSequence) PathFormatter.DEFAULT.format(selectedFile.getPath())));
	
			// Only local handles or handles with length at most 1 are listed; any other handle
			// gets an empty array. An exception while listing is logged as a warning and also
			// leaves the list empty.
			try {
				// obtain files
				if (selectedFile.isLocal() || selectedFile.length() <= 1) {
					files = selectedFile.listFiles();
				} else {
					files = new FileHandle[0];
				}
			} catch (Exception e) {
				Log.LOGGER.warn("Error obtaining files list.", e);
				files = new FileHandle[0];
			}
			
			// flat file-only view or real tree view?
			if (flat) {
				// no parent view
				parentFolder = null;
				
				// filter for only files
				List2 filteredFiles = new List2(files.length);
				// Copies the array into a list so that directories can be removed in place.
				for (int i = 0; i < files.length; i++) {
					filteredFiles.add(files[i]);
				}
				// The index advances only when nothing is removed, so the element that shifts into
				// position i is checked too.
				for (int i = 0; i < filteredFiles.size(); /* advanced within */) {
					// we only want files
					if (((FileHandle) filteredFiles.get(i)).isDirectory()) {
						filteredFiles.removeAt(i);
					} else {
						i++;
					}
				}
				
				// put back into array for regular processing
				files = (FileHandle[]) filteredFiles.toArray(FileHandle.class);
			} else {
				// Tree mode: if the parent is null, no ".." row is added.
				parentFolder = selectedFile.getParent();
			}
			
			// sort files
			Sorting.sort(files);
	
			// populate file list view
			if (parentFolder != null) {
				// The ".." row always goes first, with the parent icon and a tint of it as the
				// selected icon.
				fileRows.addItem("..", iconSet.getParentIcon(), Drawables.createTint(iconSet.getParentIcon(), 0xff000000));
			}
			// Rows are added in sorted order, so row i, plus one when a parent is shown, maps to
			// files[i].
			for (int i = 0; i < files.length; i++) {
				FileHandle file = files[i];
				
				// determine file icon
				Drawable icon;
				Drawable selectedIcon;
				// A folder gets the folder icon whatever its extension.
				if (file.isDirectory()) {
					icon = iconSet.getFolderIcon();
				} else {
					// PICK THE BEST ICON...
					String name = file.getExtension();
					// The filters are checked in order and the first match wins; the print and
					// book filters both give the book icon.
					if (com.elvovex.lib.gear.ware.print.PrintFormat.FILTER.accepts(name)) {
						icon = iconSet.getBookIcon();
					} else if (com.elvovex.lib.gear.ware.book.Book.signatures.accepts(name)) {
						icon = iconSet.getBookIcon();
					} else if (ImageType.FILTER.accepts(name) ||
								PictureType.FILTER.accepts(name) ||
								GraphicType.FILTER.accepts(name) ||
								PhotoType.FILTER.accepts(name)) {
						icon = iconSet.getImageIcon();
					} else if (SoundType.FILTER.accepts(name)) {
						icon = iconSet.getSoundIcon();
					} else if (com.elvovex.lib.gear.ware.pack.PackStore.POOL.accepts(name)) {
						icon = iconSet.getPackIcon();
					} else if (com.elvovex.lib.gear.endeavor.data.cache.CacheFormat.FILTER.accepts(name) || com.elvovex.lib.gear.endeavor.cache.Constants.DEFAULT_SIZE.accepts(name)) {
						icon = iconSet.getCacheIcon();
					} else if ("config".equalsIgnoreCase(name)) {
						// The "config" extension is matched case-insensitively, like the text
						// extensions below.
						icon = iconSet.getConfigIcon();
					} else if ("txt".equalsIgnoreCase(name) ||
							"text".equalsIgnoreCase(name) ||
							"log".equalsIgnoreCase(name) ||
							"cnf".equalsIgnoreCase(name) ||
							"conf".equalsIgnoreCase(name) ||
							"prop".equalsIgnoreCase(name) ||
							"properties".equalsIgnoreCase(name) ||
							"json".equalsIgnoreCase(name) ||
							"hjson".equalsIgnoreCase(name) ||
							"xml".equalsIgnoreCase(name)) {
						icon = iconSet.getTextIcon();
					} else {
						// The fallback for any extension no filter above accepts.
						icon = iconSet.getFileIcon();
					}
				}
				// The selected icon is always a tint of the chosen icon.
				selectedIcon = Drawables.createTint(icon, 0xff000000);
				
				fileRows.addItem(file.getName(), icon, selectedIcon);
			}
		}
	}
	
	@Override
	public void setFlat(boolean flat) {
		// Re-running setFolder on the current folder reports any selected files as deselected,
		// then rebuilds the rows for the new mode.
		this.flat = flat;
		
		// refresh
		setFolder(folder);
	}
	
	/**
	 * The flag is accepted and ignored by this view.
	 */
	@Override
	public void setHidden(boolean hidden) {
		// NO-OP
	}

	@Override
	public void setSelectable(boolean selectable) {
		// Only stored; it takes effect at the next click.
		this.selectable = selectable;
	}
	
	/**
	 * The flag is accepted and ignored by this view.
	 */
	@Override
	public void setShowIcons(boolean showIcons) {
		// NO-OP
	}
	
}
