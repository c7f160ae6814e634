/*
 * Groups subscriptions so they can be unsubscribed together. The list is created lazily and
 * guarded by this object's lock, while the volatile flag gives a lock-free early exit; once
 * unsubscribed, the list is dropped and any later add unsubscribes its argument at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {

	private LinkedList<Subscription> subscriptions;

	private volatile boolean unsubscribed;

	public CompositeSubscription() {
	}

	public CompositeSubscription(final Subscription... subscriptions) {
		this.subscriptions = new LinkedList<Subscription>(Arrays.asList(subscriptions));
	}

	public CompositeSubscription(final Subscription s) {
		this.subscriptions = new LinkedList<Subscription>();
		this.subscriptions.add(s);
	}

	public void add(final Subscription s) {
		// An already-unsubscribed subscription is ignored without taking the lock.
		if (s.isUnsubscribed()) {
			return;
		}
		if (!unsubscribed) {
			synchronized (this) {
				if (!unsubscribed) {
					LinkedList<Subscription> subs = subscriptions;
					if (subs == null) {
						subs = new LinkedList<Subscription>();
						subscriptions = subs;
					}
					subs.add(s);
					return;
				}
			}
		}
		// Reached only when the composite is already unsubscribed.
		s.unsubscribe();
	}

	public void remove(final Subscription s) {
		if (!unsubscribed) {
			boolean unsubscribe;
			synchronized (this) {
				if (unsubscribed) {
					return;
				}
				final LinkedList<Subscription> subs = subscriptions;
				if (subs == null) {
					return;
				}
				unsubscribe = subs.remove(s);
			}
			if (unsubscribe) {
				// Unsubscribed outside the lock, and only if it was actually in the list.
				s.unsubscribe();
			}
		}
	}

	@Override
	public boolean isUnsubscribed() {
		return unsubscribed;
	}

	@Override
	public void unsubscribe() {
		if (!unsubscribed) {
			List<Subscription> list;
			synchronized (this) {
				if (unsubscribed) {
					return;
				}
				unsubscribed = true;
				list = subscriptions;
				subscriptions = null;
			}
			unsubscribeAll(list);
		}
	}

	public static void unsubscribeAll(final Collection<Subscription> list) {
		if (list == null) {
			return;
		}
		// Every subscription is unsubscribed even when earlier ones throw; the collected errors
		// are thrown together at the end.
		List<Throwable> es = null;
		for (final Subscription s : list) {
			try {
				s.unsubscribe();
			}
			catch (Throwable e) {
				if (es == null) {
					es = new ArrayList<Throwable>();
				}
				es.add(e);
			}
		}
		Exceptions.throwIfAny(es);
	}

}
