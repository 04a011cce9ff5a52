package com.elvovex.lib.boot.log;

import com.elvovex.lib.store.codec.util.RingQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps the early log as well as latest log entries that can
 * be accessed any time for system diagnosis. Can be handled "globally"
 * for easy access.
 */
public class MemoryLog extends FormattedLogger {

	/** List to hold first few elements (will not change). */
  private List head;
  private int headCapacity;
  
  /** Queue to hold latest elements (queue to have a fixed size). */
  private RingQueue tail;
  private int tailCapacity;

  private final Object lock = new Object();

  /**
   * The first expectedHeadSize entries are kept forever; later ones keep only the newest
   * capacityTail.
   */
  public MemoryLog(int expectedHeadSize, int capacityTail) {
  	head = new ArrayList(expectedHeadSize);
  	headCapacity = expectedHeadSize;
  	tail = new RingQueue(capacityTail);
  	tailCapacity = capacityTail;
  }
  
  public String getContent() {
  	// Preallocates about 128 characters per possible entry.
  	StringBuilder content = new StringBuilder((headCapacity + tailCapacity) * 128);
  	synchronized (lock) {
  		/* add beginning of log */
  		for (int c = 0; c < head.size(); c++) {
  			content.append((String) head.get(c));
  			content.append('\n');
  		}
  		
  		/* see if we have a tail present */
  		if (tail.size() >= 1) {
	  		/* print separator */
	  		content.append("-------------------------------------------------------------------------------------------------------------------------------\n");
	  		content.append(" .\n");
	  		content.append(" .\n");
	  		content.append(" .\n");
	  		content.append("-------------------------------------------------------------------------------------------------------------------------------\n");
	  		/* add ending of log */
  			for (int c = 0; c < tail.size(); c++) {
	  			content.append((String) tail.get(c));
	  			content.append('\n');
	  		}
  		}
  	}
  	return content.toString();
  }

  @Override
  public void write(Level level, String message) {
  	synchronized (lock) {
			// Once the head is full it never changes; all later entries go to the tail.
			if (head.size() < headCapacity) {
				head.add(message);
			} else {
				// make sure there is at least one place free for the add
				while (tail.size() >= tailCapacity) {
					tail.removeFirst();  // delete first        				
				}
				tail.add(message);
			}
  	}
  }

}
