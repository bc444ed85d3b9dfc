package hu.gallaren.idokepv3.maps;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;


import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.maps.overlay.MapMarker;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

/**
 * Positions a map bubble above or below an anchor point, clamped to the screen, with its arrow
 * kept inside the bubble.
 */
public abstract class MapBubbleLayout {
    public final Context context;     // Kontextus az erőforrások eléréséhez.
    public final int topMargin;       // Buborék felső marginja.
    public final int bottomMargin;    // Buborék alsó marginja.
    public final int edgePadding;     // A nyíl minimális távolsága a buborék szélétől.
    public final PointF anchorPoint = new PointF(); // Kiszámított pont a nézeten.
    public BitmapCache binding;

    // Konstruktor: Inicializálja a kontextust és a margó értékeket.
    public MapBubbleLayout(Context context) {
        this.context = context;
        this.topMargin = context.getResources().getDimensionPixelOffset(Dimens.time_map_dialog_top_margin);
        this.bottomMargin = context.getResources().getDimensionPixelOffset(Dimens.time_map_dialog_bottom_margin);
        // Kb. 10dp távolság.
        this.edgePadding = Math.round(context.getResources().getDisplayMetrics().xdpi / 160 * 10);
    }

    // Override-olandó: Visszaadja a dialógus szélességét.
    public int getDialogWidth(Context context) {
        return context.getResources().getDimensionPixelOffset(Dimens.temperature_map_dialog_width);
    }

    // Override-olandó: Visszaadja a dialógus magasságát.
    public int getDialogHeight(Context context) {
        return context.getResources().getDimensionPixelOffset(Dimens.temperature_map_dialog_height);
    }

    // Override-olandó: Létrehozza az adott layoutra jellemző binding objektumot.
    public abstract BitmapCache createBinding();

    // Segédfüggvény: visszaadja a szöveg <br> utáni részét.
    public static String afterBreak(String input) {
        // The offset 4 is the length of "<br>"; "a<br>b<br>c" gives "b<br>c". A null input throws
        // NullPointerException.
        if (input.contains("<br>")) {
            return input.substring(input.indexOf("<br>") + 4);
        }
        return input;
    }

    // Dialog megjelenítése.
    public final void show(final MapMarker event, IdokepSubsamplingScaleImageView view) {
        // The binding is created lazily and then reused across calls.
        if (binding == null) {
            binding = createBinding();
        }

        ((View) binding.root).setVisibility(View.VISIBLE);
        // Content is bound before positionBubble so its measurement sees the bound content.
        bindData(event);
        view.sourceToViewCoord(event.getPoint().x, event.getPoint().y, anchorPoint);
        positionBubble();
    }

    // Pozícionálja a buborékot a megadott paraméterek alapján.
    public final void positionBubble() {
        ((View) binding.root).measure(0, 0);
        // measure runs first so the arrows' getMeasuredWidth values read below are valid.
        FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) ((View) binding.root).getLayoutParams();

        // Vízszintes pozicíonálás: igazítás a megadott anchor X alapján,
        // oldalsó határok figyelése.
        int left = (int)anchorPoint.x - getDialogWidth(context) / 2;
        // When left is clamped to 0, the right-edge check is skipped.
        if (left <= 0) {
            left = 0;
        } else {
            int screenWidth = androidx.versionedparcelable.a.o(context).x;
            if (screenWidth - (left + getDialogWidth(context)) < 0) {
                left = screenWidth - getDialogWidth(context);
            }
        }
        bodyParams.leftMargin = left;

        // Függőleges pozicíonálás: ha a buborék nem fér ki felül, akkor alul.
        final int y = (int)anchorPoint.y
                - Math.round(context.getResources().getDisplayMetrics().xdpi / 160.0F * 8.0F)
                - getDialogHeight(context);
        if (y < 0) {
            ((View) binding.arrowTop).setVisibility(View.VISIBLE);
            ((View) binding.arrowBottom).setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams tempBodyParams = (FrameLayout.LayoutParams) ((View) binding.bubbleBody).getLayoutParams();
            tempBodyParams.topMargin = topMargin;
            tempBodyParams.bottomMargin = 0;
            ((View) binding.bubbleBody).setLayoutParams(tempBodyParams);
            bodyParams.topMargin = (int)anchorPoint.y;
        } else {
            ((View) binding.arrowBottom).setVisibility(View.VISIBLE);
            ((View) binding.arrowTop).setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams tempBodyParams = (FrameLayout.LayoutParams) ((View) binding.bubbleBody).getLayoutParams();
            tempBodyParams.topMargin = 0;
            tempBodyParams.bottomMargin = bottomMargin;
            ((View) binding.bubbleBody).setLayoutParams(tempBodyParams);
            bodyParams.topMargin = y;
        }

        ((View) binding.root).setLayoutParams(bodyParams);

        // A nyíl igazítása, hogy mutasson a kiválasztott pontra, de ne essen ki a dialógusból.
        final FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) ((View) binding.arrowBottom).getLayoutParams();
        // The arrow stays within [edgePadding, width - arrowWidth - edgePadding]. With width 300,
        // arrow 20 and padding 20, that is [20, 260]; anchor 1000 at left 780 gives 210.
        arrowParams.leftMargin = Math.max(edgePadding,
                Math.min(getDialogWidth(context) - ((View) binding.arrowBottom).getMeasuredWidth() - edgePadding,
                        (int)anchorPoint.x - bodyParams.leftMargin - ((View) binding.arrowBottom).getMeasuredWidth() / 2));
        ((View) binding.arrowBottom).setLayoutParams(arrowParams);

        // Both arrows are positioned even though only one is visible.
        final FrameLayout.LayoutParams arrowParamsTop = (FrameLayout.LayoutParams) ((View) binding.arrowTop).getLayoutParams();
        arrowParamsTop.leftMargin = Math.max(edgePadding,
                Math.min(getDialogWidth(context) - ((View) binding.arrowTop).getMeasuredWidth() - edgePadding,
                        (int)anchorPoint.x - bodyParams.leftMargin - ((View) binding.arrowTop).getMeasuredWidth() / 2));
        ((View) binding.arrowTop).setLayoutParams(arrowParamsTop);
    }

    // Override-olandó: beállítja a dialógus tartalmát az adatok alapján.
    public abstract void bindData(MapMarker event);
}
