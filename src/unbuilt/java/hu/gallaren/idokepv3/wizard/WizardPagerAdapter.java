package hu.gallaren.idokepv3.wizard;

import dramerex.x7;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.compose.runtime.snapshots.x;
import androidx.fragment.app.Fragment$SavedState;
import androidx.fragment.app.e1;
import androidx.fragment.app.g0;
import androidx.fragment.app.l1;
import androidx.lifecycle.q;
import androidx.media3.exoplayer.analytics.l;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.p;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the fragments in pageFragments, one per position. Additions, removals and lifecycle
 * changes collect in one pending transaction, which b() commits.
 */
public final class WizardPagerAdapter extends androidx.viewpager.widget.a {
    public final e1 fragmentManager;
    public androidx.fragment.app.a currentTransaction = null;
    /**
     * savedStates and fragments are indexed by position and padded with nulls, so a null means
     * nothing is cached for that page.
     */
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public g0 currentPrimary = null;
    public final ArrayList pageFragments;
    /**
     * Set while b() commits, so a nested b() cannot commit the same transaction a second time.
     */
    public boolean finishingTransaction;

    public WizardPagerAdapter(ArrayList pageFragments, e1 fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
        this.pageFragments = pageFragments;
    }

    /**
     * Removes the page at position. Its state is kept only if the fragment is added, so e() can
     * restore it when the page comes back.
     */
    @Override
    public final void a(ViewPager container, int position, Object object) {
        Fragment$SavedState savedState;
        g0 fragment = (g0) object;
        androidx.fragment.app.a transaction = this.currentTransaction;
        e1 fragmentManager = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = new androidx.fragment.app.a(fragmentManager);
        }
        ArrayList states = this.savedStates;
        // Pad with nulls so that set(position) below stays in range.
        while (states.size() <= position) {
            states.add(null);
        }
        if (fragment.isAdded()) {
            p fragmentStore = fragmentManager.c;
            String fragmentWho = fragment.f_2;
            l1 stateManager = (l1) ((HashMap) fragmentStore.c).get(fragmentWho);
            g0 managedFragment;
            // An added fragment that the manager does not hold as this same instance is reported
            // as an IllegalStateException.
            if (stateManager == null || !(managedFragment = stateManager.c).equals(fragment)) {
                fragmentManager.e0(new IllegalStateException(x.e("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            if (managedFragment.a_2 > -1) {
                savedState = new Fragment$SavedState(stateManager.o());
            } else {
                savedState = null;
            }
        } else {
            savedState = null;
        }
        states.set(position, savedState);
        // fragments is not padded here. This relies on e() having filled this position earlier,
        // otherwise set throws.
        this.fragments.set(position, null);
        this.currentTransaction.k(fragment);
        // Clear the primary so h() does not later move a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * Commits the pending transaction, if there is one, and always drops the reference afterwards.
     */
    @Override
    public final void b() {
        androidx.fragment.app.a transaction = this.currentTransaction;
        if (transaction != null) {
            // A nested call made during the commit only drops the reference; the outer call still
            // holds the transaction and commits it.
            if (!this.finishingTransaction) {
                try {
                    this.finishingTransaction = true;
                    // A transaction already being added to the back stack is rejected.
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.h = false;
                    transaction.r.B(transaction, true);
                    this.finishingTransaction = false;
                } catch (Throwable throwable) {
                    // Reset the guard before rethrowing so that the next b() can commit again.
                    this.finishingTransaction = false;
                    throw throwable;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int c() {
        return this.pageFragments.size();
    }

    /**
     * Returns the cached fragment for position, or takes it from pageFragments, restores its saved
     * state and queues it into the container. position must be below c(), or get throws.
     */
    @Override
    public final Object e(ViewPager container, int position) {
        ArrayList fragments = this.fragments;
        if (fragments.size() > position) {
            g0 fragment = (g0) fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.currentTransaction == null) {
            e1 fragmentManager = this.fragmentManager;
            this.currentTransaction = new androidx.fragment.app.a(fragmentManager);
        }
        g0 newFragment = (g0) this.pageFragments.get(position);
        ArrayList states = this.savedStates;
        if (states.size() > position) {
            Fragment$SavedState savedState = (Fragment$SavedState) states.get(position);
            if (savedState != null) {
                newFragment.setInitialSavedState(savedState);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // The menu stays hidden and the state stays at STARTED until h() makes this page primary.
        newFragment.setMenuVisibility(false);
        fragments.set(position, newFragment);
        this.currentTransaction.d(container.getId(), newFragment, null, 1);
        this.currentTransaction.l(newFragment, q.STARTED);
        return newFragment;
    }

    /**
     * A view belongs to the page whose fragment returned that exact view instance.
     */
    @Override
    public final boolean f(View view, Object object) {
        return ((g0) object).getView() == view;
    }

    /**
     * Rebuilds both lists from a bundle. A null parcelable leaves them unchanged.
     */
    @Override
    public final void g(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            states.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    states.add((Fragment$SavedState) parcelableArray[i]);
                }
            }
            for (String key : bundle.keySet()) {
                // Keys are "f" plus the page index, so "f3" puts its fragment at index 3. Any
                // other key starting with "f" makes parseInt throw.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    e1 fragmentManager = this.fragmentManager;
                    String fragmentId = bundle.getString(key);
                    g0 fragment = null;
                    // A key whose id is null is skipped. An id the manager no longer knows is
                    // reported as an IllegalStateException.
                    if (fragmentId != null) {
                        fragment = fragmentManager.c.u(fragmentId);
                        if (fragment == null) {
                            fragmentManager.e0(new IllegalStateException(x7.m("Fragment no longer exists for key ", key, ": unique id ", fragmentId)));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        fragments.set(index, fragment);
                    }
                }
            }
        }
    }

    /**
     * Makes this fragment the primary page. Calling it again with the same fragment changes
     * nothing.
     */
    @Override
    public final void h(Object object) {
        g0 fragment = (g0) object;
        g0 previousPrimary = this.currentPrimary;
        if (fragment != previousPrimary) {
            e1 fragmentManager = this.fragmentManager;
            // The previous primary drops back to STARTED with its menu hidden, and the new one
            // goes to RESUMED with its menu shown.
            if (previousPrimary != null) {
                previousPrimary.setMenuVisibility(false);
                androidx.fragment.app.a transaction = this.currentTransaction;
                if (transaction == null) {
                    transaction = new androidx.fragment.app.a(fragmentManager);
                    this.currentTransaction = transaction;
                }
                transaction.l(this.currentPrimary, q.STARTED);
            }
            fragment.setMenuVisibility(true);
            androidx.fragment.app.a primaryTransaction = this.currentTransaction;
            if (primaryTransaction == null) {
                primaryTransaction = new androidx.fragment.app.a(fragmentManager);
                this.currentTransaction = primaryTransaction;
            }
            primaryTransaction.l(fragment, q.RESUMED);
            this.currentPrimary = fragment;
        }
    }

    /**
     * e() passes the container id when adding fragments, so a pager whose id is -1 (View.NO_ID) is
     * reported, with this adapter named.
     */
    @Override
    public final void i(ViewPager viewPager) {
        if (viewPager.getId() != -1) {
            return;
        }
        l.j("ViewPager with adapter ", this, " requires a view id");
    }
}
