package hu.gallaren.idokepv3.wizard;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Shows the fragments in pageFragments, one per position. Additions, removals and lifecycle
 * changes collect in one pending transaction, which finishUpdate commits.
 */
public final class WizardPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;
    /**
     * savedStates and fragments are indexed by position and padded with nulls, so a null means
     * nothing is cached for that page.
     */
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public Fragment currentPrimary = null;
    public final ArrayList pageFragments;
    /**
     * Set while finishUpdate commits, so a nested finishUpdate cannot commit the same transaction a second time.
     */
    public boolean finishingTransaction;

    public WizardPagerAdapter(ArrayList pageFragments, FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
        this.pageFragments = pageFragments;
    }

    /**
     * Removes the page at position. Its state is kept only if the fragment is added, so instantiateItem can
     * restore it when the page comes back.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment.SavedState savedState;
        Fragment fragment = (Fragment) object;
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager fragmentManager = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = fragmentManager.beginTransaction();
        }
        ArrayList states = this.savedStates;
        // Pad with nulls so that set(position) below stays in range.
        while (states.size() <= position) {
            states.add(null);
        }
        if (fragment.isAdded()) {
            // An added fragment that the manager does not hold as this same instance is reported
            // as an IllegalStateException.
            savedState = fragmentManager.saveFragmentInstanceState(fragment);
        } else {
            savedState = null;
        }
        states.set(position, savedState);
        // fragments is not padded here. This relies on instantiateItem having filled this position earlier,
        // otherwise set throws.
        this.fragments.set(position, null);
        this.currentTransaction.remove(fragment);
        // Clear the primary so setPrimaryItem does not later move a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * Commits the pending transaction, if there is one, and always drops the reference afterwards.
     */
    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            // A nested call made during the commit only drops the reference; the outer call still
            // holds the transaction and commits it.
            if (!this.finishingTransaction) {
                try {
                    this.finishingTransaction = true;
                    // A transaction already being added to the back stack is rejected.
                    transaction.commitNowAllowingStateLoss();
                    this.finishingTransaction = false;
                } catch (Throwable throwable) {
                    // Reset the guard before rethrowing so that the next finishUpdate can commit again.
                    this.finishingTransaction = false;
                    throw throwable;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.pageFragments.size();
    }

    /**
     * Returns the cached fragment for position, or takes it from pageFragments, restores its saved
     * state and queues it into the container. position must be below getCount(), or get throws.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArrayList fragments = this.fragments;
        if (fragments.size() > position) {
            Fragment fragment = (Fragment) fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            this.currentTransaction = fragmentManager.beginTransaction();
        }
        Fragment newFragment = (Fragment) this.pageFragments.get(position);
        ArrayList states = this.savedStates;
        if (states.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) states.get(position);
            if (savedState != null) {
                newFragment.setInitialSavedState(savedState);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // The menu stays hidden and the state stays at STARTED until setPrimaryItem makes this page primary.
        newFragment.setMenuVisibility(false);
        fragments.set(position, newFragment);
        this.currentTransaction.add(container.getId(), newFragment);
        this.currentTransaction.setMaxLifecycle(newFragment, Lifecycle.State.STARTED);
        return newFragment;
    }

    /**
     * A view belongs to the page whose fragment returned that exact view instance.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Rebuilds both lists from a bundle. A null parcelable leaves them unchanged.
     */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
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
                    states.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            for (String key : bundle.keySet()) {
                // Keys are "f" plus the page index, so "f3" puts its fragment at index 3. Any
                // other key starting with "f" makes parseInt throw.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    FragmentManager fragmentManager = this.fragmentManager;
                    // A key whose id is null is skipped. An id the manager no longer knows is
                    // reported as an IllegalStateException.
                    Fragment fragment = fragmentManager.getFragment(bundle, key);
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
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previousPrimary = this.currentPrimary;
        if (fragment != previousPrimary) {
            FragmentManager fragmentManager = this.fragmentManager;
            // The previous primary drops back to STARTED with its menu hidden, and the new one
            // goes to RESUMED with its menu shown.
            if (previousPrimary != null) {
                previousPrimary.setMenuVisibility(false);
                FragmentTransaction transaction = this.currentTransaction;
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                    this.currentTransaction = transaction;
                }
                transaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            FragmentTransaction primaryTransaction = this.currentTransaction;
            if (primaryTransaction == null) {
                primaryTransaction = fragmentManager.beginTransaction();
                this.currentTransaction = primaryTransaction;
            }
            primaryTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            this.currentPrimary = fragment;
        }
    }

    /**
     * instantiateItem passes the container id when adding fragments, so a pager whose id is -1 (View.NO_ID) is
     * reported, with this adapter named.
     */
    @Override
    public final void startUpdate(ViewGroup viewPager) {
        if (viewPager.getId() != -1) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
