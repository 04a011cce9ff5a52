package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;

/**
 * A pool of translators that regulates the load on stalled or wiped out APIs. This means
 * that an API that fails the load for regular translation is bypassed for a while and
 * upon non-recovery of the API, a longer time internal is used to check for recovery status.
 * 
 * @see TypedTranslator or empty constructor for new pool
 */
public final class TranslatorPool extends BaseTranslator {
	
	public final static AbstractSerializer serializer = new TranslatorPoolSerializer();

	/**
	 * Wait before retrying a translator, indexed by its consecutive failure count. Index 0 is
	 * zero, so a translator with no failures is always tried. Counts past the end reuse the last
	 * entry of 21 days.
	 */
	private final static long[] RETRY_DELAYS	= new long[] {
		// 0 ms, then 30 seconds .. 21 days
		0,
		30*1000, 60*1000, 120*1000, // 2 minutes
		5*60*1000, 10*60*1000, 20*60*1000, // 20 minutes
		30*60*1000, 60*60*1000, 2*60*60*1000, // 2 hours
		4*60*60*1000, 8*60*60*1000, 16*60*60*1000, // 16 hours
		24*60*60*1000, 36*60*60*1000, 48*60*60*1000, // 2 days
		3*24*60*60*1000, 5*24*60*60*1000, 7*24*60*60*1000, // 7 days
		10*24*60*60*1000, 14*24*60*60*1000, 21*24*60*60*1000, // 21 days
	};
	
	/** The registered translators. */
	final ObjectList<TypedTranslator> translators;
	/** The list of consecutive failures. */
	final ObjectList<Long> failureCounts;
	/** The list of last retry times. */
	final ObjectList<Long> retryTimes;
	
	/**
	 * Guards the three parallel lists, which must always hold the same number of entries.
	 */
	final Object lock = new Object();
	
	/**
	 * Default constructor.
	 */
	public TranslatorPool() {
		this(8);
	}
	
	public TranslatorPool(int capacity) {
		translators = new ObjectList<TypedTranslator>(capacity);
		failureCounts = new ObjectList<Long>(capacity);
		retryTimes = new ObjectList<Long>(capacity);
	}
	
	public boolean hasTranslators() {
		return translators.size() > 0;
	}
	
	/**
	 * Returns <code>true</code> if this pool contains a translator of the given type.
	 */
	public boolean containsType(TranslationType type) {
		if (type != null) {
			synchronized (lock) {
				for (int i = 0; i<translators.size(); i++) {
					if (type == translators.get(i).getType()) {
						return true;
					}
				}
				return false;
			}
		} else {
			return false;
		}
	}
	
	public TypedTranslator getTranslator(int index) {
		synchronized (lock) {
			return translators.get(index);
		}
	}
	
	public int size() {
		synchronized (lock) {
			return translators.size();
		}
	}
	
	/**
	 * Add a given translator.
	 * @param translator The typed translator to add.
	 */
	public void add(TypedTranslator translator) {
		// All three lists grow together so that index i means the same translator in each.
		// Long.MIN_VALUE as the retry time makes a new translator eligible at once.
		synchronized (lock) {
			translators.add(translator);
			failureCounts.add((long)0);
			retryTimes.add(Long.MIN_VALUE);
		}
	}
	
	/**
	 * Translates a given text from a given language into another language.
	 * @param callback The callback with the translated text.
	 * @param text The markup text to translate.
	 * @param from The input language.
	 * @param to The output language.
	 * @param forceRefresh If force refresh (don't use cache) is desired.
	 */
	@Override
	public void translate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh) {
		translateFrom(callback, text, from, to, forceRefresh, 0, null);
	}
	
	/**
	 * Tries to translate using one of the translation APIs in the pool starting from a given
	 * index. If this translation API was overloaded earlier, it will be skipped and the next
	 * one is tried instead.
	 * @param callback The callback with the translated text.
	 * @param text The markup text to translate.
	 * @param from The input language.
	 * @param to The output language.
	 * @param forceRefresh If force refresh (don't use cache) is desired.
	 * @param i The index to try.
	 * @param errors The errors encountered so far (if first time then <code>null</code>).
	 */
	final void translateFrom(Callback callback, String text, Locale from, Locale to, boolean forceRefresh, int i, ObjectList<Exception> errors) {
		// Reads a snapshot under the lock and calls out only after releasing it, so translator
		// callbacks never run while the lock is held.
		int size;
		Translator t = null;
		long failureCount;
		long retryTime;
		
		synchronized (lock) {
			size = this.translators.size();
			t = i < size ? this.translators.get(i) : null;
			if (t != null) {
				failureCount = (long) this.failureCounts.get(i);
				retryTime = (long) this.retryTimes.get(i);
			} else {
				// Past the end of the list there is no translator; these values are never used
				// because t is null.
				failureCount = Long.MAX_VALUE;
				retryTime = Long.MAX_VALUE;
			}
		}

		if (t == null) {
			// we're at the end of the list: give up
			if (errors == null) {
				// Reached only when every translator was skipped for its delay, so there are no
				// errors to report.
				callback.fail(new IoException("All translation APIs (" + size + ") have failed to produce results (no error)."));
			} else {
				callback.fail((Exception)SuppressedExceptions.combineExceptions(errors));
			}
		} else {
			// check if still in blocking time frame or not
			long now = BootController.systemInfo.getTime();
			// Eligible once the delay for its failure count has passed since the last attempt.
			// Example: with 2 failures the delay is 60 s, so a last attempt at 100000 ms allows a
			// retry from 160000 ms.
			if (retryTime <= now - (failureCount >= RETRY_DELAYS.length ? RETRY_DELAYS[RETRY_DELAYS.length-1] : RETRY_DELAYS[(int) failureCount])) {
				// try the given translator
				t.translate(new TranslatorPoolCallback(this, i, now, callback, t, text, from, to, errors, size, forceRefresh), text, from, to, forceRefresh);

			} else {
				// try next translator
				this.translateFrom(callback, text, from, to, forceRefresh, i+1, errors);
			}
		}
	}
}
