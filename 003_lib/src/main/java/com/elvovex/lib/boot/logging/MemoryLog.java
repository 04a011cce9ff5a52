/*
 * Keeps log lines in memory. The first capacity lines are kept in full, and later lines go into a
 * ring buffer that holds only the most recent ones. getText joins both parts and marks the gap
 * between them with a separator block.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.RingBuffer;

public class MemoryLog extends PrefixedLog {

	private final ObjectList lines;
	private final int capacity;
	private final RingBuffer overflowLines;
	private int maxLines;
	
	private final Object lock = new Object();
	
	public MemoryLog(int capacity, int maxLines) {
		 this.lines = new ObjectList(capacity);
		 this.capacity = capacity;
		 // The ring buffer gets one slot more than maxLines because write adds a line before it
		 // trims.
		 this.overflowLines = new RingBuffer(maxLines + 1);
		 this.maxLines = maxLines;
	}
	
	public String getText() {
		// The builder is presized at an estimate of 128 characters per line.
		StringBuilder buffer = new StringBuilder((capacity + maxLines) * 128);
		synchronized(lock) {
			for (int i=0; i<lines.size(); i++) {
				buffer.append((String)lines.get(i)).append('\n');
			}
			// The separator appears only when the overflow buffer holds at least one line.
			if (overflowLines.size() >= 1) {
				buffer.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				buffer.append(" .\n");
				buffer.append(" .\n");
				buffer.append(" .\n");
				buffer.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				for (int i=0; i<overflowLines.size(); i++) {
					buffer.append((String)overflowLines.get(i)).append('\n');
				}
			}
		}
		return buffer.toString();
	}
	
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}
	
	@Override
	protected void write(LogLevel level, String text) {
		synchronized(lock) {
			if (lines.size() < capacity) {
				lines.add(text);
			} else {
				overflowLines.add(text);
				// Trimming while size is at least maxLines leaves at most maxLines - 1 overflow
				// lines. With maxLines 3, adding a third line trims back to 2.
				while (overflowLines.size() >= maxLines) {
					overflowLines.removeFirst();
				}
			}
		}
	}
	
}
