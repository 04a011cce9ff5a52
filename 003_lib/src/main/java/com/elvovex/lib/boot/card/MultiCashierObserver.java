/*
 * Gathers the installation answers of all inner cashiers of a MultiCashier and reports the
 * combined result once. onReady and onAbort each count one answer under the shared lock. When the
 * count reaches the number of cashiers, checkDone tells every collected observer onReady; if any
 * cashier aborted, it clears them instead and aborts each with the combined causes. Purchase,
 * success and failure events go straight to the observer that started installation.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.collection.ObjectList;

/**
 * Shared observer that waits for all cashiers of a {@link MultiCashier}.
 */
class MultiCashierObserver implements CashierObserver {

    final MultiCashier cashier;

    final Object lock;
    final int[] counter;
    final ObjectList waiting;
    final CashierObserver observer;

    /**
     * Set under the lock in the same step that sees the final count, so the result is reported
     * only once.
     */
    private boolean notified;

    MultiCashierObserver(MultiCashier cashier, Object lock, int[] counter, ObjectList waiting, CashierObserver observer) {
        this.cashier = cashier;
        this.lock = lock;
        this.counter = counter;
        this.waiting = waiting;
        this.observer = observer;
    }

    private void checkDone() {
        boolean done = false;
        synchronized (lock) {
            // With three cashiers, the first two answers leave done false; the third makes the
            // counter 3 and sets notified.
            done = !notified && (counter[0] == cashier.cashiers.length);
            if (done) {
                notified = true;
            }
        }

        if (done) {
            // A single abort fails the whole set: two ready answers and one abort still abort
            // every observer.
            if (waiting.size() == 0) {
                synchronized (cashier.lock) {
                    // count pending observers
                    cashier.count += cashier.observers.size();
                    // notifiy everyone in defined order
                    for (int i = 0; i<cashier.observers.size(); ++i) {
                        ((CashierObserver) cashier.observers.get(i)).onReady();
                    }
                }
            } else {
                synchronized (cashier.lock) {
                    ObjectList onailed = new ObjectList(cashier.observers.size());
                    // take all observers
                    for (int i = 0; i<cashier.observers.size(); ++i) {
                        onailed.add(cashier.observers.get(i));
                    }
                    // finally, clear once ALL observers failed...
                    cashier.observers.clear();
                    // With the observers cleared and no shared observer left, the next link starts
                    // a fresh installation.
                    cashier.observer = null;

                    // notify aborted observers that they are aborted and give them the combined error causes
                    for (int i = 0; i<onailed.size(); ++i) {
                        CashierObserver ckier = (CashierObserver) onailed.get(i);
                        ckier.onAbort((Exception) SuppressedExceptions.combineExceptions(waiting));
                    }
                }
            }
        }
    }

    @Override
    public void onReady() {
        synchronized (lock) {
            counter[0]++;
        }
        checkDone();
    }

    @Override
    public void onAbort(Exception cause) {
        synchronized (lock) {
            counter[0]++;
            waiting.add(cause);
        }
        checkDone();
    }

    @Override
    public void onPurchased(Purchase... purchases) throws GeneralException {
        observer.onPurchased(purchases);
    }

    @Override
    public void onSuccess() {
        observer.onSuccess();
    }

    @Override
    public void onFailure(Exception cause) {
        observer.onFailure(cause);
    }

}
