package com.elvovex.lib.collection;

import com.elvovex.lib.boot.lifecycle.Supplier;

/**
 * The UndoHistory manages the history of a document or model with more advanced features such as tracking if the document is
 * saved or if additional edits have been made.<br>
 * <br>
 * An API is provided to track a changes based on the history index - which represents the index of a change in history that
 * represents the current "clean" version of the document. If the history index is reached (via undo or redo) then the document
 * is clean (= saved) or it is dirty again (= to be saved).
 * 
 */
public abstract class SavedUndoHistory extends UndoHistory {

	/**
	 * The position that counts as saved; -1 means no position is clean.
	 */
	private int cleanIndex;

	/**
	 * Creates a SavedUndoHistory with the given maximum number of (steps).
	 */
	protected SavedUndoHistory(int maxSize) {
		super(maxSize);
		markDirty();
	}

	/**
	 * Returns true when the document is clean (= saved). 
	 */
	public boolean isClean() {
		return this.cleanIndex == this.getPosition();
	}
	
	/**
	 * Sets the clean index position (-1 if the document is dirty).
	 */
	protected void setCleanIndex(int index) {
		this.cleanIndex = index;
	}

	/**
	 * Marks this document clean (= saved).
	 */
	public SavedUndoHistory markClean() {
		this.setCleanIndex(this.getPosition());
		return this;
	}
	
	/**
	 * Marks this document dirty (= to be saved).
	 */
	public SavedUndoHistory markDirty() {
		this.setCleanIndex(-1);
		return this;
	}
	
	/**
	 * Resets the undo history to the given new base state (marked dirty).
	 */
	public SavedUndoHistory resetClean(Supplier baseState) {
		this.markDirty();
		return (SavedUndoHistory)super.reset(baseState);
	}

	@Override
	protected void trim() {
		int pos = this.getPosition();
		super.trim();
		// trim() moves the position down by each change it folds into the base, so the clean index
		// is shifted the same way; for example, a clean index of 5 becomes 4 after one change is
		// folded.
		int index = this.cleanIndex + (this.getPosition() - pos);
		
		// When the clean index drops below 0, its state has been folded into the base and can no
		// longer be reached.
		if (index >= 0 && index <= this.historySize()) {
			this.setCleanIndex(index);
		} else {
			this.markDirty();
		}
	}
	
	/**
	 * Pushes one new change to the document affecting the document to be "dirty" (= to be saved).
	 */
	public SavedUndoHistory pushClean(Object value) {
		// dirty if unreachable(!)
		if (this.cleanIndex > this.getPosition()) {
			this.markDirty();
		}
		// push change
		return (SavedUndoHistory)super.push(value);
	}
	
	@Override
	public UndoHistory push(Object value) {
		// Every push routes through pushClean so the clean index stays consistent.
		return this.pushClean(value);
	}
	
	@Override
	public UndoHistory reset(Supplier baseState) {
		return this.resetClean(baseState);
	}

}
