package com.elvovex.lib.collection;

import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

/**
 * The UndoHistory manages the history of a document or model.
 * 
 */
public abstract class UndoHistory {

	/**
	 * The history holds at most this many changes; trim() folds the oldest ones into baseState
	 * once it is exceeded.
	 */
	private int maxSize;
	private Supplier baseState;
	private Supplier currentState;
	/**
	 * The number of changes applied to currentState; the valid range is 0 to history.size().
	 */
	private int position;
	private RingBuffer history;
	
	/** Creates an UndoHistory with the given maximum number of (steps). */
	protected UndoHistory(int maxSize) {
		this.maxSize = maxSize;
	}
	
	/** Trims the history to the maximum size, applying the oldest changes onto the base state. */
	protected void trim() {
		while (this.history.size() > this.maxSize) {
			// Changes before the position are folded into the base so they can still be reached;
			// with no applied change, redo entries are dropped from the end instead.
			if (this.position > 0) {
				Object oldValue = this.history.peek();
				this.history.removeFirst();
				apply(this.baseState, oldValue, false);
				this.position--;
			} else {
				this.history.removeLast();
			}
		}
	}
	
	/** Returns the current state in the history. */
	public Supplier getState() {
		return this.currentState;
	}
	
	/** Resets the history to the given base state. */
	public UndoHistory reset(Supplier state) {
		this.baseState = state;
		if (this.baseState != null) {
			// The working copy is made from the base, so undo can start again from a fresh copy of
			// the base.
			this.currentState = (Supplier)this.baseState.get();
		} else {
			this.currentState = null;
		}
		this.position = 0;
		if (this.history == null) {
			// Capacity is the smaller of 128 and maxSize; the buffer is created on the first
			// reset, so methods that use history need reset() first.
			this.history = new RingBuffer(MathUtil.min(512 / 4, this.maxSize));
		}
		this.history.clear();
		return this;
	}

	/** Verifies if the index is valid. */
	public boolean isValidIndex(int index) {
		return index >= 0 && index <= this.history.size();
	}
	
	/** Returns the current position in the history. This number can be stored and later used for the goTo(). */
	public int getPosition() {
		return this.position;
	}
	
	/** Go to the given index in the history (applying all changes up to that point). */
	public void goTo(int index) {
		if (index != this.position) {
			if (isValidIndex(index)) {
				if (index < this.position) {
					// There is no reverse apply: going back rebuilds the state from the base and
					// replays forward.
					this.currentState = (Supplier)this.baseState.get();
					this.position = 0;
				}

				if (index == 0) {
					// At index 0 the subclass restores the base state rather than applying
					// changes.
					restore();
				} else {

					// apply changes onto the document
					while (this.position < index) {
						this.position++;
						// The done flag is true only for the last change of the replay.
						apply(this.currentState, peek(), this.position >= index);
					}
				}
			} else {
				Log.warn("Illegal undo index: " + index + " (total: " + this.history.size() + ").");
			}
		}
	}

	/**
	 * Returns the last change in the undo history or null if there is none.
	 */
	public Object peek() {
		if (this.position > 0) {
			return this.history.get(this.position-1);
		} else {
			return null;
		}
	}
	
	/** Invoked to restore the editor data to its base state. */
	protected abstract void restore();
	
	/** Invoked to apply the change to the editor. */
	protected abstract void apply(Supplier editor, Object commands, boolean done);
	
	/** Returns the number of changes in the undo history. */
	public int historySize() {
		return this.history.size();
	}
	
	/** Pushes one new change to the document (this cleans up all the redos). */
	public UndoHistory push(Object value) {
		// erase all previous "redo"s
		while (this.history.size() > this.position) {
			this.history.removeLast();
		}
		this.history.add(value);

		// apply change to the document
		goTo(this.position + 1);
		trim();
		
		return this;
	}
	
	/** Tells if one undo is possible. */
	public boolean canUndo() {
		return isValidIndex(this.position - 1);
	}
	
	/** Undoes a change that was pushed to the undo history. */
	public boolean undo() {
		if (canUndo()) {
			goTo(this.position - 1);
			return true;
		} else {
			return false;
		}
	}
	
	/** Tells if one redo is possible. */
	public boolean canRedo() {
		return isValidIndex(this.position + 1);
	}
	
	/** Redos a change that was previously undone. */
	public boolean redo() {
		if (canRedo()) {
			// forward
			goTo(this.position + 1);
			return true;
		} else {
			// cannot redo
			return false;
		}
	}

}
