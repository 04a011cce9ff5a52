package com.elvovex.lib.text.diff;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.text.StringUtil;

public final class DiffMarkup {

	private ObjectList changes;
	
	private DiffMarkup() {
	}
	
	public static DiffMarkup create(int size) {
		DiffMarkup markup = new DiffMarkup();
		markup.changes = new ObjectList(size);
		return markup;
	}
	
	public void addChange(Change change) {
		this.changes.add(change);
	}
	
	public String render() {
		// The change count is only a starting capacity; the builder grows as needed.
		StringBuilder builder = new StringBuilder(this.changes.size());
		
		for (int i = 0; i < this.changes.size(); i++) {
			Change change = (Change)this.changes.get(i);
			String plainText = StringUtil.markupToPlainText(change.getText());
			// The text is made plain before the tags are added, so only the text loses its markup and the
			// surrounding tags stay as written.
			switch (change.getType()) {
			case EQUAL:
				builder.append(plainText);
				break;
			case FIXUP_ADD:
				builder.append("{FILL:a000ff00}" + plainText + "{/FILL}");
				break;
			case FIXUP_DEL:
				builder.append("{FILL:a0ff6000}{KILL}" + plainText + "{/KILL}{/FILL}");
				break;
			default:
				// Any type without a case here fails the whole render, so a new ChangeType needs a
				// case.
				throw new RuntimeBootException("Type not implemented: " + change.getType());
			}
		}
		
		return builder.toString();
	}
}
