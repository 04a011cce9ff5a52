package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.gear.note.cache.NoteBook;
import com.elvovex.lib.dialog.VerticalBox;

/**
 * Layout that syncs its children with the note book each time it handles mouse input, adding only
 * notes not yet shown.
 */
class MessageListUpdater extends VerticalBox {

	
	final MessageList owner;
	
	
	MessageListUpdater(MessageList owner, int layoutWeight) {
		// Passes the layout weight given by MessageList, 64 there.
		super(layoutWeight);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		// Without both a session and an account nothing is refreshed and the current children stay
		// as they are.
		if ((owner.session != null) && (owner.account != null)) {
			// refresh book so we can display new notes
			NoteBook notes = owner.session.getManager().getTransport().getBook(owner.account);
			// Refreshed on every pass so notes that arrived since are counted.
			notes.refresh(false);
			
			// get note count
			long count = notes.getEntryCount();
			// An empty book swaps all children for the single empty label, only once while the
			// label is unattached.
			if (count == 0) {
				// show none found note
				if (owner.emptyLabel.getParent() == null) {
					// Clears item views left from an earlier non-empty state.
					owner.messageList.removeAllChildren();
					owner.messageList.addWeighted(owner.emptyLabel);
				}
			} else {
				// remove none found note
				if (owner.emptyLabel.getParent() != null) {
					// The label must go first, or it would count as a child and shift the entry
					// indexes.
					owner.messageList.removeChild(owner.emptyLabel);
				}
				
				// display new notes
				while (owner.messageList.getChildCount() < count) {					
					// get the note info (object)
				   NodeInfo info = notes.getEntry(owner.messageList.getChildCount());

				   // set "selected" if this is the selected book or if no book is selected so far => first
				   boolean selected = (notes.getSelectedNote() == null) || info.getNodeId().isSameAs(notes.getSelectedNote());
					
					// create note
					ItemView item = new ItemView((ItemDetailBase)owner.resolve(ItemDetailBase.FACTORY));

					// listen to selection
					item.setListener(new MessageListListener(this));
					
					// show
					item.setItem(info, selected);
					// Child count is the next entry index, so entry 0 ends up at the bottom and
					// the newest at the top. This assumes no entries are removed between passes.
					owner.messageList.insertChild(0, item); // newer items first!
				}

				// commit all changes if current selection is last note
				if ((notes.getSelectedNote() == null) || notes.getEntry(count - 1).getNodeId().isSameAs(notes.getSelectedNote())) {
		   	   // Commits only when nothing is selected or the last entry is the selected one.
		   	   notes.commit(VoidCallback.EMPTY);
				}
			}
		}
		
		// do default
		super.update(clock);
	}

	
}
