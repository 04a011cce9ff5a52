package com.elvovex.lib.loader;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.DataReader2;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.text.charset.Charset;

/**
 * The <code>Loader</code> keeps track of the requested, completed and failed loads,
 * their progress and their errors, including those of its child loaders.
 * 
 * @see Handle
 */
public abstract class Loader {

    /**
     * The parent loader object or null, if the root.
     */
    protected final Loader parent;

    /**
     * Flag to dispatch (and release) the collected results.
     */
    private final boolean dispatchOnLoad;

    /**
     * The monitor lock.
     */
    protected final Object lock = new Object();
    
    /**
     * The results kept until they are dispatched.
     */
    final ObjectList callbacks = new ObjectList(16);

    /**
     * Keeps track of errors for later dispatch.
     */
    private final ObjectList errors = new ObjectList(4);

    /**
     * The progress of this loader's own trackers.
     */
    float progress = 0f;

    /**
     * The relative weight of this loading process in parent loader.
     */
    private final int weight;
    
    /**
     * The number of atoms to load (without children).
     */
    private int requested = 0;
    
    /**
     * The number of atoms loaded (without children).
     */
    private int completed = 0;

    /**
     * The number of atoms that failed to load (without children).
     */
    private int failed = 0;
    
    /**
     * The child loaders or null.
     */
    private ObjectList children;

    /**
     * Constructor.
     * 
     * @param parent the parent loader or null for the root
     * @param dispatchOnLoad true to dispatch the collected results
     * @param weight the relative weight in the parent loader
     */
    Loader(Loader parent, boolean dispatchOnLoad, int weight) {
        this.parent = parent;
        this.dispatchOnLoad = dispatchOnLoad;
        this.weight = weight;
    }
    
    /**
     * Spawns a new loader child loader.
     * 
     * @return the new child loader
     */
    public final ChainLoader spawn() {
    	return spawn(1);
    }

    /**
     * Spawns a new loader child loader.
     * 
     * @param weight the relative weight in the current loading progress.
     * @return the new child loader
     */
    public final ChainLoader spawn(int weight) {
    	// find root loader
    	Loader root = this;
    	// Walks up to the root, which must be a RootLoader for the cast below.
    	while (root.parent != null) {
    		root = root.parent;
    	}
    	
    	// check that loader has NOT processed already
        synchronized (lock) {
            // Spawning after the root has a callback only logs a warning; the child is still
            // added.
            if (((RootLoader) root).callback != null) {
            	Log.warn("Loader: we shouldn't spawn after already waiting for data!");
            }
        }
    	
    	// spawn new loader
        ChainLoader result = new ChainLoader(this, dispatchOnLoad, weight);
        synchronized (lock) {
            // Children list is created lazily, so null means no children.
            if (children == null) children = new ObjectList(4);
            children.add(result);
        }
        return result;
    }
    
    /**
     * Returns a byte array of the entire handle content.
     */
    public static byte[] readBytes(Handle file) {
    	return Loader.readBytes(file, 4096);
    }
    
    /**
     * Returns a byte array of the entire handle content.
     */
    public static byte[] readBytes(Handle file, int bufferSize) {
    	DataReader2 in = null;
    	try {
    		in = new BufferedStreamReader(file.getInput(bufferSize));
    		
    		// output
    		ByteArrayOutput byteOut = new ByteArrayOutput(bufferSize);
    		ByteWriter out = GrowableBuffer.unwrap(byteOut);

    		// read into memory
    		int count;
    		// Reads until no bytes remain available, appending each chunk.
    		while ((count = in.length()) != 0) {
    			out.writeBytes(in.readBytes(count));
    		}
    		out.close();
    		out = null;

    		return byteOut.toByteArray();

    	} finally {
    		if (in != null) {
    			in.close();
        		in = null;
    		}
    	}
    }

    /**
     * Load file as bytes.
     */
    public static ResultHolder loadBytes(Callback handler, Handle file) {
        return loadBytes(handler, file, 4096);
    }
    
    /**
     * Load file as bytes.
     */
    public static ResultHolder loadBytes(Callback handler, Handle file, int bufferSize) {
        // result
        ResultHolder result = new ResultHolder();
        
        try {
            FilteredReader.wrap(BufferedStreamReader.create(file.getInput(bufferSize))).accept(
                    new ByteLoadCallback(result, handler, file)
            );
        } catch (Exception ex) {
            // Failure to open the input is reported through the handler; result stays with null
            // value.
            handler.fail(new IoException(ex, "Error loading " + file));
        }
        
        return result;
    }
  
    /**
     * Returns the entire handle content as a string.
     */
    public static String readString(Handle file) throws IoException {
        return Loader.readString(file, CharsetReader.defaultCharset);
    }
    
    /**
     * Returns the entire handle content as a string.
     */
    public static String readString(Handle file, Charset charset) throws IoException {
    	CharsetReader in = null;
    	try {
    		in = CharsetReader.create(new BufferedStreamReader(file.getInput()), charset);
    		return in.readString().toString();
    	} finally {
    		if (in != null) {
    			in.close();
    			in = null;
    		}
    	}
    }
    
    /**
     * Load file as text. Default charset expected.
     */
    public static ResultHolder loadText(Callback handler, Handle file) {
        // Null charset is passed through to CharsetReader.create.
        return loadText(handler, file, null);
    }
    
    /**
     * Load file as text.
     */
    public static ResultHolder loadText(Callback handler, Handle file, Charset charset) {
        // result
        ResultHolder result = new ResultHolder();
        
        try {
            CharsetReader.create(FilteredReader.wrap(BufferedStreamReader.create(file.getInput())), charset).accept(
                    new TextLoadCallback(result, handler, file)
            );
        } catch (Exception ex) {
            handler.fail(new IoException(ex, "Error loading " + file));
        }

        return result;
    }

    /**
     * Internal counter for requested atoms.
     */
    private void countRequest() {
        // Requesting after the loader finished is logged as a coding error but still counted.
        boolean finished;
        synchronized (lock) {
            requested++;
            finished = isFinished();
        }
        if (finished) {
            Log.error(
                    new RuntimeBootException("Too late to load more (already completed)."), 
                    "Coding Error in Loader."
            );
        }
    }
    
    /**
     * Creates a new loader tracker that doesn't get any result back.
     * 
     * @return the loader tracker to use to signal events.
     */
    public final VoidCallback createTracker() {
    	countRequest();
        return new LoaderTracker(this);
    }
    
    /**
     * Adds a new tracker that updates the given holder with the result of the load.
     * 
     * @param holder the holder to store result or null
     * @return the callback to use for notifications
     */
    public final Callback createTracker(SettableHolder holder) {
    	countRequest();
        return new AttachedTracker(this, holder);
    }
    
    /**
     * Adds a new tracker without a listener.
     * 
     * @return the callback to use for notifications
     */
    public final Callback createListener() {
        return createListener(null);
    }
    
    /**
     * Adds a new listener for when loading is complete. The listener receives the result
     * upon successful loading.
     * 
     * @param listener the listener to call with the loaded block or null
     * @return the callback to use for notifications
     */
    public final Callback createListener(LoadListener listener) {
        countRequest();
        return new CallbackTracker(this, listener);
    }

    /**
     * Returns the progress state.
     * 
     * @return the current progress
     */
    protected float getProgress() {
    	float sumProgress;
    	synchronized (lock) {
    		sumProgress = progress;
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				// Children's progress is already scaled by their own weight before being
    				// added.
    				sumProgress += ((ChainLoader) children.get(i)).getProgress();
    			}
    		}
   		}
    	
    	// Weight scales this whole subtree, e.g. progress 1.5 with weight 2 reports 3.
    	return sumProgress * (float) weight;
    }

    /**
     * Returns the total requested atoms from this loader and all its children.
     * 
     * @return the request count or zero.
     */
    protected int getRequestedCount() {
    	int sumRequested;
    	synchronized (lock) {
    		sumRequested = requested;
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				sumRequested += ((ChainLoader) children.get(i)).getRequestedCount();
    			}
    		}
    	}
    	
    	// Counts are multiplied by weight at each level, so nested weights compound.
    	return sumRequested * weight;
    }

    /**
     * Returns the total completed atoms from this loader and all its children.
     * 
     * @return the completed count or zero.
     */
    protected int getCompletedCount() {
    	int sumCompleted;
    	synchronized (lock) {
    		sumCompleted = completed;
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				sumCompleted += ((ChainLoader) children.get(i)).getCompletedCount();
    			}
    		}
    	}
    	
    	return sumCompleted * weight;
    }

    /**
     * Returns the total failed atoms from this loader and all its children.
     * 
     * @return the failed count or zero.
     */
    protected int getFailedCount() {
    	int sumFailed;
    	synchronized (lock) {
    		sumFailed = failed;
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				sumFailed += ((ChainLoader) children.get(i)).getFailedCount();
    			}
    		}
    	}
    	
    	return sumFailed * weight;
    }
    
    /**
     * Notification for when something changed. This event doesn't have any data delivered and
     * its only notifying of loader status change. To obtain the data one needs to use one of
     * the methods with return data.
     */
    protected abstract void onChanged();
    
    protected void notifyProgress() {
    	// single progress notification (no counting)
    	onChanged();
    }
    
    protected void notifyComplete() {
    	synchronized (lock) {
        	completed++;
    	}
    	
    	// single progress notification (no counting)
    	onChanged();
    }

    /**
     * Ref-counted results are held until dispatch so they stay alive for listeners.
     */
    protected void onResult(Object result) {
        synchronized (lock) {
            if (result instanceof RefCounted) {
            	// make sure to keep result until all callbacks are dispatched
                callbacks.add((RefCounted) result);
            }
        	
            completed++;
        }
        
    	onChanged();
    }
    
    /**
     * Notification for when things change and errors are around. Errors include all kinds
     * of issues, including downloads failed, content missing, etc.
     * 
     * @param error the exception representing the error
     */
    protected void onError(Exception error) {
        synchronized (lock) {
            errors.add(error);
        	completed++;
        	// A failure counts as both completed and failed.
        	failed++;
    	}
        onChanged();
        
        // Errors marked suppressed are recorded but not logged.
        if (!SuppressedExceptions.hasSuppressed(error)) {
            // check value of error
            if (error != null) {
                Log.error(error, error.toString());
            } else {
                Log.error(new RuntimeBootException("NULL Error!"), "Error was 'null'.");
            }
        }
    }
    
    /**
     * Checks if the entire loader is done loading all its data.
     * 
     * @return true if done loading all (its children) data or false otherwise
     */
    protected boolean isDone() {
    	synchronized (lock) {
    		if (completed < requested) return false;
    		// if we have children they must all be done
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				// This loader's own counts are checked first, then each child.
    				if (!((ChainLoader) children.get(i)).isDone()) return false;
    			}
    			return true;
    			
    		} else {
    			// no pending loads
    			return true;
    		}
		}
    }
    
    protected void setProgress(float value) {
    	synchronized (lock) {
			if (children != null) {
				for (int i=0; i<children.size(); i++) {
					((ChainLoader) children.get(i)).setProgress(value);
				}
			}
    	}
    }
    
    /**
     * Checks if the loader currently has errors.
     * 
     * @return true if the loader currently has errors, otherwise false
     */
    protected boolean hasErrors() {
    	boolean result = false;
    	synchronized (lock) {
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				if (((ChainLoader) children.get(i)).hasErrors()) result = true;
    			}
    		}
    	}
    	
    	return result;
    }

    protected boolean dispatch(ObjectList errors) {
    	boolean hasStuff = false;
    	synchronized (lock) {
    		if (dispatchOnLoad) {
            	// dispatch collected results - store them in temporary list
    			ObjectList dispatch = ObjectList.copyOf(callbacks);
            	// Released later on the system thread using a copy, so clearing callbacks below is
            	// safe.
            	BootController.systemInfo.post(new ListenerNotifier(this, dispatch));
        	}
        	// Cleared even when not dispatching, dropping held results.
        	callbacks.clear();

        	// report error - store errors in temporary list
        	for (int i=0; i<this.errors.size(); i++) {
        		// Errors from this loader and all descendants are collected into the caller's
        		// list.
        		errors.add((Exception) this.errors.get(i));
        	}
        	this.errors.clear();
    		
    		// check for node
    		if (children != null) {
    			for (int i=0; i<children.size(); i++) {
    				if (((ChainLoader) children.get(i)).dispatch(errors)) hasStuff = true;
    			}
    		}
    	}

    	return hasStuff;
    }
    
    /**
     * Checks if the loader is done.
     * 
     * @return true if the loader is done
     */
    protected abstract boolean isFinished();

}
