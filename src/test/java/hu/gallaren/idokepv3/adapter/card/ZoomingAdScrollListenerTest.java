/*
 * Checks how ZoomingAdScrollListener turns scroll distance into the advert's pinOffset, using a
 * real RecyclerView measured and laid out at 500×1000 px with 30 rows of 100 px, and an advert
 * laid out 200 px high. Each test builds a fresh list, advert and listener, feeds onScrolled
 * deltas directly and reads pinOffset with a tolerance of 0.0001.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import hu.gallaren.idokepv3.view.ZoomingAdvertView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The zooming advert card zooms as its row scrolls through the dashboard list. */
@RunWith(RobolectricTestRunner.class)
public class ZoomingAdScrollListenerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** A list 1000 px high of 100 px rows, so rows 0 to 9 are on screen, and an advert 200 px high. */
    private RecyclerView list() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // Measuring and laying out by hand gives the list its size and its on-screen rows without
        // attaching it to a window.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 500, 1000);
        return recyclerView;
    }

    private ZoomingAdvertView advert() {
        ZoomingAdvertView advert = new ZoomingAdvertView(context);
        // Only layout is called, so the advert's size comes from these 500×200 bounds alone.
        advert.layout(0, 0, 500, 200);
        return advert;
    }

    @Test
    public void scrollingDownZoomsOnlyAfterTheAdvertHeight() {
        RecyclerView recyclerView = list();
        ZoomingAdvertView advert = advert();
        ZoomingAdScrollListener listener = new ZoomingAdScrollListener(advert, 9);
        // A 150 px scroll stays within the advert's 200 px height and leaves pinOffset at 0; a
        // further 550 px, 700 px in all, brings it to 0.5.
        listener.onScrolled(recyclerView, 0, 150);
        assertEquals(0.0f, advert.pinOffset, 0.0001f);
        listener.onScrolled(recyclerView, 0, 550);
        assertEquals(0.5f, advert.pinOffset, 0.0001f);
    }

    @Test
    public void scrollingUpStartsFromTheFullTravel() {
        RecyclerView recyclerView = list();
        ZoomingAdvertView advert = advert();
        ZoomingAdScrollListener listener = new ZoomingAdScrollListener(advert, 0);
        // A listener built with 0 that first scrolls up by 100 px gives a pinOffset of 0.9.
        listener.onScrolled(recyclerView, 0, -100);
        assertEquals(0.9f, advert.pinOffset, 0.0001f);
    }
}
