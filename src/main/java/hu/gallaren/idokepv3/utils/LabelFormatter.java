/*
 * Picks one of labels for a value on a 0 to 100 scale split into equal bands, one band per label.
 */
package hu.gallaren.idokepv3.utils;

public final class LabelFormatter implements com.github.mikephil.charting.formatter.c {
    public String[] labels;

    @Override
    public String b(float value) {
        for (int i = labels.length - 1; i >= 0; i--) {
            // With 4 labels, 60 is above 50 but not 75, so labels[2]; a value of 0 or less matches
            // no band and gets the empty string.
            if (value > i * 100F / labels.length) {
                return labels[i];
            }
        }
        return "";
    }
}
