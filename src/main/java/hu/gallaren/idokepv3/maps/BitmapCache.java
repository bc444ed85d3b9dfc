package hu.gallaren.idokepv3.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;

import java.util.HashMap;
import java.util.Locale;

/**
 * Two jobs under one name. As a view holder (kinds 24 password dialog, 25 sky code row, 26 map
 * bubble) it keeps the bound views. As the shared instance it caches the 15 animation frames of
 * each sky code (drawables ika_CODE_01 to ika_CODE_15) and the two background offset sets shown
 * under cloud codes (ika_001 for primary codes, ika_002 for alternate codes).
 */
public final class BitmapCache {
    private static BitmapCache instance;

    public final byte kind;
    public Object root;
    public Object emailInput, progressBar, contentLayout;
    public Object iconView, descriptionView, nameView;
    public Object arrowBottom, arrowTop, bubbleBody;

    /** Frames by sky code; null for a code without frames. */
    public final HashMap<String, Bitmap[]> frames = new HashMap<>();
    /** Codes whose frames were already looked up. */
    public final HashMap<String, Boolean> frameKeys = new HashMap<>();
    public Bitmap[] baseFrames;
    public Bitmap[] overlayFrames;

    private BitmapCache() {
        this.kind = -1;
    }

    public BitmapCache(Object root, Object first, Object second, Object third, byte kind, boolean unused) {
        this(root, first, second, third, kind);
    }

    public BitmapCache(Object root, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 24:
                emailInput = first;
                progressBar = second;
                contentLayout = third;
                break;
            case 25:
                iconView = first;
                descriptionView = second;
                nameView = third;
                break;
            default:
                arrowBottom = first;
                arrowTop = second;
                bubbleBody = third;
                break;
        }
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public static void recycleBitmaps(Bitmap[] bitmaps) {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    public void load(String skyCode, Context context) {
        if (!frameKeys.containsKey(skyCode)) {
            frameKeys.put(skyCode, true);
            frames.put(skyCode, decodeFrames(context, skyCode));
        }
    }

    public void loadDefault(Context context) {
        if (baseFrames == null) {
            baseFrames = decodeFrames(context, "001");
        }
    }

    public void loadAlternate(Context context) {
        if (overlayFrames == null) {
            overlayFrames = decodeFrames(context, "002");
        }
    }

    /** The offset set that matches the marker's code: primary codes the base set, others the alternate one. */
    public Bitmap[] getOffsets(SkyImageMarker marker) {
        String id = marker.event.getSkyCode();
        return SkyCodes.findCode(id).getCode().equals(id) ? baseFrames : overlayFrames;
    }

    private static Bitmap[] decodeFrames(Context context, String code) {
        Resources resources = context.getResources();
        Bitmap[] result = new Bitmap[15];
        for (int i = 0; i < result.length; i++) {
            int id = resources.getIdentifier(String.format(Locale.ROOT, "ika_%s_%02d", code, i + 1), "drawable", context.getPackageName());
            if (id == 0) {
                return null;
            }
            result[i] = BitmapFactory.decodeResource(resources, id);
        }
        return result;
    }
}
