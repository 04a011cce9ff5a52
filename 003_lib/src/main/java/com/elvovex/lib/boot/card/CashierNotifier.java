package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;

/**
 * Notifies the observers of a {@link CashierBase} once its installation finished.
 */
class CashierNotifier extends VoidCallback {

    /**
     * Completion callback for installObserver; it updates pending and observers under the
     * cashier's lock.
     */
    final CashierBase cashier;

    CashierNotifier(CashierBase base) {
        this.cashier = base;
    }

    @Override
    public void succeed() {
        // Adds every observer that was waiting, so later ones linked while pending > 0 are counted
        // one at a time.
        synchronized (cashier.lock) {
            // first, count pending observers
            cashier.pending += cashier.observers.size();

            // second, notifiy everyone in defined order
            for (int i = 0; i< cashier.observers.size(); ++i) {
                ((CashierObserver) cashier.observers.get(i)).onReady();
            }
        }
    }

    @Override
    public void fail(Exception cause) {
        synchronized (cashier.lock) {
            ObjectList onailed = new ObjectList(cashier.observers.size());
            // take all observers
            for (int i = 0; i< cashier.observers.size(); ++i) {
                onailed.add(cashier.observers.get(i));
            }
            // finally, clear once ALL observers failed...
            cashier.observers.clear();

            // notify aborted observers that they are aborted and give them given error cause
            for (int i = 0; i<onailed.size(); ++i) {
                CashierObserver ckier = (CashierObserver) onailed.get(i);
                ckier.onAbort(cause);
            }
        }
    }

}
