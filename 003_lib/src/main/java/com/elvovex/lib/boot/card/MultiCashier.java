/*
 * Combines several card listeners into one: offer events, resets and the enabled check go to all
 * of them, while purchase messages go only to the first. The first observer to link creates one
 * MultiCashierObserver and links it to every inner cashier. Observers that link meanwhile wait for
 * that result, and those that link after success get onReady at once. Unlinking the last observer
 * unlinks the shared observer from every inner cashier.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;

/**
 * Multi-cashier takes multiple cashiers and only succeeds if all succeeded.
 */
public final class MultiCashier implements CardListener {

    final CardListener[] cashiers;

    final Object lock = new Object();
    final OrderedObjectSet observers = new OrderedObjectSet(4);
    /**
     * The shared observer linked to each inner cashier; null before installation, after the last
     * unlink and after a failed installation.
     */
    CashierObserver observer = null;
    /**
     * How many observers have been told onReady; it stays zero while installation is pending,
     * which lets onLinkEvent tell the waiting case from the ready case.
     */
    int count = 0;

    public MultiCashier(CardListener... cashiers) {
        this.cashiers = cashiers;
    }

    @Override
    public void onCardEvent(OfferStore store) {
        for (int i=0; i<cashiers.length; ++i) {
            cashiers[i].onCardEvent(store);
        }
    }

    @Override
    public void onLinkEvent(CashierObserver observer) {
        boolean install = false;
        synchronized (lock) {
            // is the observer already installed?
            if (observers.contains(observer)) {
                throw new RuntimeBootException("Observer already installed.");
            } else if (count > 0) {
                // already installed: add and notify right away
                ++count;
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

        // Linking runs after the lock is released; an inner cashier may answer right away, and
        // that answer notifies every observer collected so far.
        if (install) {
            // link one shared observer to every cashier
            Object counterLock = new Object();
            // One-element array in which the shared observer counts answers; installation ends
            // when it reaches the number of cashiers.
            int[] counter = new int[1];
            ObjectList waiting = new ObjectList(4);
            this.observer = new MultiCashierObserver(this, counterLock, counter, waiting, observer);
            for (int i=0; i<cashiers.length; ++i) {
                cashiers[i].onLinkEvent(this.observer);
            }
        }
    }

    @Override
    public void onUnlinkEvent(CashierObserver observer) {
        synchronized (lock) {
            // is the observer installed?
            if (observers.contains(observer)) {
                observers.remove(observer);
                // Keeps count from going below zero when an observer leaves before installation
                // finished.
                if (count > 0) --count;
                if (observers.size() == 0) {
                    for (int i=0; i<cashiers.length; ++i) {
                        cashiers[i].onUnlinkEvent(this.observer);
                    }
                    this.observer = null;
                }
            } else {
                Log.error("Observer for multi-cashier was not installed (total " +observers.size()+ " observers left).");
            }
        }
    }

    @Override
    public boolean isEnabled() {
        for (int i=0; i<cashiers.length; ++i) {
            if (!cashiers[i].isEnabled()) return false;
        }
        return true;
    }

    @Override
    public void onMessage(PurchaseListener listener, String faceToken, String appToken) {
        if ((cashiers == null) || (cashiers.length == 0)) {
            listener.onFailure(new FullException("No cashier found."));
        } else {
            cashiers[0].onMessage(listener, faceToken, appToken);
        }
    }

    @Override
    public void reset() {
        for (int i=0; i<cashiers.length; ++i) {
            cashiers[i].reset();
        }
    }

}
