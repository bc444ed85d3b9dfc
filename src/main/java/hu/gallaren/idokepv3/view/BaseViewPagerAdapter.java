package hu.gallaren.idokepv3.view;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager adapter whose pages are plain views. Only the selected page and its two neighbours keep
 * their images: a page coming near the selection is bound (refreshItemImage, by default bindItem),
 * a page moving away is cleared (clearItemImage). Every page is rebuilt on notifyDataSetChanged
 * (POSITION_NONE), so a list replaced by one of the same size shows its new items.
 */
public abstract class BaseViewPagerAdapter extends PagerAdapter {
    public final SparseArray<View> pages = new SparseArray<>();
    public int selectedPosition;

    public abstract View instantiateItem(ViewPager container, int position);

    public void bindItem(int position, View view) {
    }

    public void refreshItemImage(int position, View view) {
        bindItem(position, view);
    }

    public void clearItemImage(int position, View view) {
    }

    public int getItemPosition() {
        return POSITION_NONE;
    }

    public void setPrimaryItem(int position) {
    }

    public void onPageSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < pages.size(); i++) {
            int page = pages.keyAt(i);
            if (Math.abs(page - position) <= 1) {
                refreshItemImage(page, pages.valueAt(i));
            } else {
                clearItemImage(page, pages.valueAt(i));
            }
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = instantiateItem((ViewPager) container, position);
        pages.put(position, view);
        if (Math.abs(position - selectedPosition) <= 1) {
            bindItem(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        clearItemImage(position, (View) object);
        pages.remove(position);
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return getItemPosition();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
