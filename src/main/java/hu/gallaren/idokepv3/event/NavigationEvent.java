/*
 * Mutable navigation request. It holds a fixed tab host id plus an optional sub-option, string
 * extra and follow-up request. Because getNextNavigationEvent returns another NavigationEvent,
 * requests can form a chain that is followed one link at a time.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

import java.io.Serializable;

/**
 * NavigationEvent includes the host ID and the possible submenu.
 */
public class NavigationEvent implements Serializable {

    private final int mTabHostId;

    private RoundMenuOption.RoundMenuSubOption mSubOption;

    /**
     * Null until setStringExtra is called.
     */
    private String mStringExtra;

    /**
     * Null by default; each linked event can hold its own next one, forming a singly linked chain.
     */
    private NavigationEvent mNextNavigationEvent;

    public NavigationEvent(int tabHostId) {
        this.mTabHostId = tabHostId;
        // The sub-option starts as NONE rather than null, so readers get a value even if
        // setSubOption is never called.
        mSubOption = RoundMenuOption.RoundMenuSubOption.NONE;

    }

    public NavigationEvent getNextNavigationEvent() {
        return mNextNavigationEvent;
    }

    public String getStringExtra() {
        return mStringExtra;
    }

    public RoundMenuOption.RoundMenuSubOption getSubOption() {
        return mSubOption;
    }

    public int getTabHostId() {
        return mTabHostId;
    }

    public void setNextNavigationEvent(NavigationEvent nextNavigationEvent) {
        this.mNextNavigationEvent = nextNavigationEvent;
    }

    public void setStringExtra(String stringExtra) {
        this.mStringExtra = stringExtra;
    }

    public void setSubOption(RoundMenuOption.RoundMenuSubOption subOption) {
        this.mSubOption = subOption;
    }
}
