/*
 * Edits two settings in one dialog. A seek bar picks an integer from the real_data_values array,
 * persisted through the preference's own key, and radio buttons pick a display mode, stored as
 * mode - 1 under the key read from the attributes. onBindView loads both values, builds the
 * summary and sets prefs, which onDialogClosed later relies on. onCreateDialogView copies the
 * stored value into dialogValue, the listeners change dialogValue and mode while the dialog is
 * open, and onDialogClosed writes both on OK or reloads the mode on cancel.
 */
package hu.gallaren.idokep2.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import hu.gallaren.idokep2.R;
import unnamed.ModeConstants;
import unnamed.StyleableAttrs;

/**
 * A {@link DialogPreference} whose dialog holds a seek bar that picks a value
 * from an integer array and a radio group that picks a display mode. The mode
 * is stored separately under the key given in the attributes.
 */
public class INSliderPreference extends DialogPreference implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Value picked in the open dialog; it reaches storage only when the dialog closes with OK.
     */
    private int dialogValue;

    private int storedValue;

    /**
     * values and labels are parallel arrays, and the seek bar position is an index into both.
     */
    private int[] values;

    private String[] labels;

    private Resources resources;

    private SeekBar seekBar;

    private TextView valueText;

    private SharedPreferences prefs;

    private String key;

    private RadioGroup radioGroup;

    private int mode;

    public INSliderPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Set resources
        resources = context.getResources();

        // Initialize this preference
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.INSliderPreference);

        // Retrieve the values
        storedValue = resources.getInteger(a.getResourceId(a.getIndex(0), 0));
        // The second attribute names the SharedPreferences key for the mode; the typed array is
        // recycled right after both reads.
        key = a.getString(1);
        a.recycle();
        setDialogLayoutResource(R.layout.activity_in_settings_slider_layout);

        values = resources.getIntArray(R.array.real_data_values);
        labels = resources.getStringArray(R.array.real_data_labels);

    }

    @Override
    protected void onBindView(View view) {

        prefs = getSharedPreferences();
        storedValue = getPersistedInt(storedValue);

        // The stored number is used as an index into ModeConstants.all(); the default index
        // MODE_ONE - 1 uses the same offset as the mode - 1 written in onDialogClosed.
        mode = ModeConstants.all()[prefs.getInt(key, ModeConstants.MODE_ONE - 1)];

        // With MODE_THREE the summary is only the none string; otherwise it is the label of the
        // stored value, then " - ", then the mode text. storedValue must appear in values, because
        // indexOfValue gives -1 otherwise.
        setSummary((mode == ModeConstants.MODE_THREE ? "" : labels[indexOfValue(storedValue)] + " - ")
                + ((mode) == ModeConstants.MODE_ONE ? resources.getString(R.string.per_hour) : mode == ModeConstants.MODE_TWO ? resources
                        .getString(R.string.real_data) : mode == ModeConstants.MODE_THREE ? resources.getString(R.string.none) : ""));

        super.onBindView(view);
    }

    @Override
    protected View onCreateDialogView() {
        final View dialogView = super.onCreateDialogView();

        dialogValue = storedValue;

        radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup1);
        radioGroup.check(mode == ModeConstants.MODE_ONE ? R.id.perHour
                : mode == ModeConstants.MODE_TWO ? R.id.realData : mode == ModeConstants.MODE_THREE ? R.id.none : R.id.perHour);
        radioGroup.setOnCheckedChangeListener(this);

        seekBar = (SeekBar) dialogView.findViewById(R.id.seekBar);
        valueText = (TextView) dialogView.findViewById(R.id.currentValue);

        seekBar.setOnSeekBarChangeListener(this);
        // Position i stands for values[i], so the range runs from 0 to length - 1.
        seekBar.setMax(values.length - 1);
        seekBar.setProgress(indexOfValue(dialogValue));
        // The listener skips the setProgress call above because it does not come from the user, so
        // the label is set here directly.
        valueText.setText(labels[indexOfValue(dialogValue)]);

        return dialogView;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Cancel leaves storedValue untouched, and the next dialog starts from it again. The radio
        // listener has already changed mode live, so mode is read back from prefs.
        if (!positiveResult) {
            mode = ModeConstants.all()[prefs.getInt(key, ModeConstants.MODE_ONE - 1)];
            return;
        }

        persistInt(dialogValue);

        setSummary(labels[indexOfValue(dialogValue)]);

        prefs.edit().putInt(key, mode - 1).commit();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are skipped so that dialogValue changes only on user
        // input.
        if (!fromUser)
            return;
        dialogValue = values[progress];
        valueText.setText(labels[progress]);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
        case R.id.perHour:
            mode = ModeConstants.MODE_ONE;
            break;
        case R.id.realData:
            mode = ModeConstants.MODE_TWO;
            break;
        case R.id.none:
            mode = ModeConstants.MODE_THREE;
            break;
        default:
            mode = ModeConstants.MODE_ONE;
            break;
        }

    }

    private int indexOfValue(final int v) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == v) {
                return i;
            }
        }
        return -1;
    }

}
