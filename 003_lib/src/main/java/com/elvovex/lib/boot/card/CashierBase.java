package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.OrderedObjectSet;

/**
 * Base implementation for {@link Cashier}s.
 */
public abstract class CashierBase implements CardListener {

    /**
     * Guards observers and pending, and is also taken by CashierNotifier.
     */
    final Object lock = new Object();
    final OrderedObjectSet observers = new OrderedObjectSet(4);
    /**
     * Counts ready observers; stays 0 until installation succeeds, which tells a waiting first
     * install apart from a finished one.
     */
    int pending = 0;

    /**
     * Creates a new base cashier.
     */
    protected CashierBase() {
    }

    /**
     * Starts the service once the first observer is added.
     *
     * @param onSetDone Notified on success or failure.
     */
    protected abstract void installObserver(VoidCallback onSetDone);

    /**
     * The observer count is down to zero.
     */
    protected abstract void onObserversRemoved();

    @Override
    public final void onLinkEvent(CashierObserver observer) {
        // installObserver is called outside the lock so a callback that runs at once can take the
        // lock itself.
        boolean install = false;
        synchronized (lock) {
            // is the observer already installed?
            if (observers.contains(observer)) {
                // Adding the same observer twice is a programming error and fails hard.
                throw new RuntimeBootException("Observer already installed.");
            } else if (pending > 0) {
                // already installed: add and notify right away
                ++pending;
                observers.add(observer);
                observer.onReady();
            } else if (observers.size() > 0) {
                // another link thread installing observer...
                // so just add ourselves
                observers.add(observer);
            } else {
                // first observer to be added
                install = true;
                observers.add(observer);
            }
        }

        if (install) {
            // call proper installation method
            installObserver(new CashierNotifier(this));
        }
    }

    @Override
    public final void onUnlinkEvent(CashierObserver observer) {
        synchronized (lock) {
            // is the observer installed?
            if (observers.contains(observer)) {
                observers.remove(observer);
                if (pending > 0) --pending;
                if (observers.size() == 0) {
                    onObserversRemoved();
                }
            } else {
                Log.error("Observer for base cashier was not installed (total " +observers.size()+ " observers left).");
            }
        }
    }

    /**
     * Notifies the observers of the purchases.
     */
    public final void notifyPurchased(Purchase... purchases) throws GeneralException {
        synchronized (lock) {
            for (int i=0; i<observers.size(); ++i) {
                ((CashierObserver) observers.get(i)).onPurchased(purchases);
            }
        }
    }

    /**
     * Notifies the observers of success.
     */
    public final void notifySuccess() {
        synchronized (lock) {
            for (int i=0; i<observers.size(); ++i) {
                ((CashierObserver) observers.get(i)).onSuccess();
            }
        }
    }

    /**
     * Notifies the observers of failure.
     */
    public final void notifyFailure(Exception cause) {
        synchronized (lock) {
            for (int i=0; i<observers.size(); ++i) {
                ((CashierObserver) observers.get(i)).onFailure(cause);
            }
        }
    }

}
