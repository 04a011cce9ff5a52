package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;

/**
 * Records the outcome of one translator in the pool, then either finishes or moves on to the next
 * index.
 */
class TranslatorPoolCallback extends Callback {

	final int index;
	final long startTime;
	final Callback callback;
	final Translator translator;
	final String text;
	final Locale from;
	final Locale to;
	final ObjectList<Exception> errors;
	final int errorCapacity;
	final boolean forceRefresh;
	/**
	 * The failure state is kept per index, so the entry is skipped if the list has since shrunk
	 * below this index.
	 */
	final TranslatorPool pool;
	
	
	TranslatorPoolCallback(TranslatorPool pool, int index, long startTime, Callback callback, Translator translator, String text, Locale from, Locale to, ObjectList<Exception> errors, int errorCapacity, boolean forceRefresh) {
		this.pool = pool;
		this.index = index;
		this.startTime = startTime;
		this.callback = callback;
		this.translator = translator;
		this.text = text;
		this.from = from;
		this.to = to;
		this.errors = errors;
		this.errorCapacity = errorCapacity;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void succeed(Object result) {
		String object = (String) result;
		synchronized (pool.lock) {
			if (index < pool.translators.size()) {
				// success! => reset this translator
				pool.failureCounts.set(index, (long)0);
				// The retry time becomes the start of this attempt, not its end.
				pool.retryTimes.set(index, startTime);
			} else {
				// somehow the translators have changed in between => ignore now
			}
		}
		
		callback.succeed(object);
	}

	@Override
	public void fail(Exception e) {
		long failureCount;
		synchronized (pool.lock) {
			if (index < pool.translators.size()) {
				// fail, add to failure count
				failureCount = pool.failureCounts.get(index);
				// The failure count read here is the value before the increment. Only the first
				// failure in a row, where it reads 0, is logged, which keeps the log from being
				// spammed.
				pool.failureCounts.set(index, failureCount+1);
				pool.retryTimes.set(index, startTime);
			} else {
				// somehow the translators have changed in between => ignore now
				failureCount = Long.MAX_VALUE;
			}
		}
		
		if (failureCount == 0) {
			// this is a non-repeating error (regularly spaced out)
			Log.error(e, "Translation API \"" + translator.toString() + "\" has failed to translate \"" + text + "\" from " + from + " to " + to + ".");
			
		} else {
			// failing, but won't spam logger
		}
		
		// we didn't succeed => continue to next provider
		ObjectList<Exception> copy;
		// The error list is created lazily on the first failure and then passed along and added to
		// by each later failure.
		if (errors == null) {
			copy = new ObjectList<Exception>(errorCapacity);
		} else {
			copy = errors;
		}
		copy.add(e);
		// The pool resumes at the next index; earlier translators are not tried again for this
		// request.
		pool.translateFrom(callback, text, from, to, forceRefresh, index+1, copy);
	}

}
