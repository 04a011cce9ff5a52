/*
 * Keeps log lines in memory in two parts: the first capacity lines are kept for good, and later
 * lines go to a queue trimmed from the front. getText therefore shows the start of the log, a
 * separator, then the most recent lines. One lock guards both collections, so write and getText
 * see consistent contents.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.common.util.list.ArrayQueue;
import com.elvovex.lib.util.List2;

/**
 * Buffered logger keeping the first lines and the most recent lines in memory.
 */
public class MemoryLogger extends FormattedLogger {

	private final List2 buffer;
	
	private final int capacity;
	
	private final ArrayQueue overflow;
	
	private int maxSize;
	
	private final Object lock = new Object(); 
	
	public MemoryLogger(int capacity, int maxSize) {
		super();		
		this.buffer = new List2(capacity);
		this.capacity = capacity;
		this.overflow = new ArrayQueue(maxSize + 1);
		this.maxSize = maxSize;
	}
	
	public String getText() {
		// Presized for about 128 characters per line.
		StringBuilder text = new StringBuilder((capacity + maxSize) * 128);
		synchronized (lock) {
			for (int i = 0; i < buffer.size(); i++) {
				text.append((String)buffer.get(i)).append('\n');
			}

			// The separator appears only once lines have gone past capacity, marking where the
			// kept head ends.
			if (overflow.size() >= 1) {
				text.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				text.append(" .\n");
				text.append(" .\n");
				text.append(" .\n");
				text.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				for (int i = 0; i < overflow.size(); i++) {
					text.append((String)overflow.get(i)).append('\n');
				}				
			}
		}

		return text.toString();
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	
	@Override
	public void write(LogLevel level, String message) {
		synchronized (lock) {
			if (buffer.size() < capacity) {
				buffer.add(message);
			} else {
				overflow.add(message);
				// Trimming runs while the size is at least maxSize, so the queue holds at most
				// maxSize - 1 lines after a write; with maxSize 3, a third line drops the oldest
				// and leaves two.
				while (overflow.size() >= maxSize) {
					overflow.removeFirst();
				}
			}
		}
	}
	
}
