package hu.gallaren.idokepv3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts that a laid-out view shows, each apart from the others: their bounds overlap none of the others'. */
public final class TextsApart {
    /** The shown texts in layout order; fails when one has no room, runs past the view's width or overlaps another. */
    public static List<String> of(ViewGroup root) {
        return of(root, false, false);
    }

    /** As {@link #of}, for a view shown whole (a widget): each text's lines lie within the view's height too. */
    public static List<String> inside(ViewGroup root) {
        return of(root, true, false);
    }

    /** As {@link #of}, each text read alone and whole: texts side by side a space (4dp) apart, none broken inside a word. */
    public static List<String> spaced(ViewGroup root) {
        return of(root, false, true);
    }

    private static List<String> of(ViewGroup root, boolean whole, boolean spaced) {
        List<String> texts = new ArrayList<>();
        List<Rect> bounds = new ArrayList<>();
        collect(root, root, texts, bounds, whole, spaced);
        float gap = spaced ? 4 * root.getResources().getDisplayMetrics().density : 0;
        for (int i = 0; i < texts.size(); i++) {
            Rect at = bounds.get(i);
            assertTrue(texts.get(i) + " at " + at, at.width() > 0 && at.height() > 0 && at.left >= 0 && at.right <= root.getWidth()
                    && (!whole || at.top >= 0 && at.bottom <= root.getHeight()));
            for (int j = 0; j < i; j++) {
                Rect other = bounds.get(j);
                assertFalse(texts.get(j) + " at " + other + " overlaps " + texts.get(i) + " at " + at, Rect.intersects(other, at)
                        || at.top < other.bottom && other.top < at.bottom && Math.max(at.left, other.left) - Math.min(at.right, other.right) < gap);
            }
        }
        return texts;
    }

    private static void collect(ViewGroup root, View view, List<String> texts, List<Rect> bounds, boolean whole, boolean spaced) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // whole: the height that its lines take, which a view squeezed by its parent lacks
            Rect at = new Rect(0, 0, view.getWidth(), whole ? Math.max(view.getHeight(), text.getLayout().getHeight()
                    + text.getTotalPaddingTop() + text.getTotalPaddingBottom()) : view.getHeight());
            for (int line = 0; spaced && line < text.getLayout().getLineCount(); line++) {
                // spaced: the width that its lines take, none broken inside a word
                assertTrue(text.getText() + " broken inside a word", line == 0 || Character.isWhitespace(text.getText().charAt(text.getLayout().getLineStart(line) - 1)));
                if (line == 0) at.set(view.getWidth(), 0, 0, view.getHeight());
                at.union((int) text.getLayout().getLineLeft(line) + text.getTotalPaddingLeft(), 0, (int) Math.ceil(text.getLayout().getLineRight(line)) + text.getTotalPaddingLeft(), view.getHeight());
            }
            root.offsetDescendantRectToMyCoords(view, at);
            texts.add(((TextView) view).getText().toString());
            bounds.add(at);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(root, ((ViewGroup) view).getChildAt(i), texts, bounds, whole, spaced);
        }
    }
}
