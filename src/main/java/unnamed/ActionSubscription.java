/*
 * Wraps one optional Action0 as an RxJava Subscription that runs the action at most once, on the
 * first unsubscribe; the shared EMPTY_ACTION sentinel held in the atomic reference marks the
 * unsubscribed state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class ActionSubscription implements Subscription {

    public static final Action0 EMPTY_ACTION = new Action0() {
        @Override
        public void call() {
        }
    };

    public final AtomicReference<Action0> action;

    public ActionSubscription() {
        action = new AtomicReference<Action0>();
    }

    public ActionSubscription(Action0 action) {
        this.action = new AtomicReference<Action0>(action);
    }

    public static ActionSubscription create() {
        return new ActionSubscription();
    }

    public static ActionSubscription createFrom(Action0 action) {
        return new ActionSubscription(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return action.get() == EMPTY_ACTION;
    }

    @Override
    public final void unsubscribe() {
        Action0 current = action.get();
        if (current != EMPTY_ACTION) {
            // getAndSet lets only one of several racing callers receive the real action, so it
            // runs once; a null action still switches the state to unsubscribed without calling
            // anything.
            current = action.getAndSet(EMPTY_ACTION);
            if (current != null && current != EMPTY_ACTION) {
                current.call();
            }
        }
    }
}
