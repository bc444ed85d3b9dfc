/*
 * Forwards ViewPager page selections to the adapter of the presenter that created it, with kind
 * choosing the cast: 0 means MapsCardPresenter, any other value means WebcamCardDelegate. All
 * scroll callbacks are empty, so only onPageSelected does any work.
 */
package hu.gallaren.idokepv3.adapter.card;

public final class PagerPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    // 0: maps card, any other value: webcam card
    public final byte kind;
    /**
     * Must match kind, or the cast in onPageSelected throws ClassCastException; WebcamCardDelegate
     * passes itself with kind 1.
     */
    public final BaseCardPresenter owner;

    public PagerPageListener(BaseCardPresenter owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void mapsScrollStateChanged(int state) {
    }

    private final void webcamScrollStateChanged(int state) {
    }

    private final void mapsPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
    }

    private final void webcamPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ((MapsCardPresenter) this.owner).mapsAdapter.onPageSelected(position);
                return;
            default:
                ((WebcamCardDelegate) this.owner).webcamAdapter.onPageSelected(position);
                return;
        }
    }
}
