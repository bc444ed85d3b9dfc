/*
 * Builds a debug screen with a list filled by DebugListAdapter and two buttons, both handled in
 * onClick and told apart by view id. The log button saves the main and canvas logs, reports the
 * outcome in a toast and, on success, asks in a yes/no dialog whether to send them. The yes button
 * gets a SendLogsClickListener holding this fragment and both file names, and sendLogsByEmail
 * builds a send intent with the logs attached. The other button reads the cached GCM registration
 * id and copies it to the clipboard.
 */
package hu.gallaren.idokep2.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hu.gallaren.idokep2.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.DebugListAdapter;
import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.CachedData;
import unnamed.SendLogsClickListener;
import unnamed.LogUtils;
import unnamed.DialogUtils;

/**
 * The debug fragment.
 * 
 */
public class DebugFragment extends INBaseFragment implements View.OnClickListener {

    /**
     * Reads the string through the passed context rather than getActivity, so it works even while
     * the fragment has no host.
     */
    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.debugging_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching
        // here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_debug, container, false);

        view.findViewById(R.id.log_button).setOnClickListener(this);
        view.findViewById(R.id.gcm_button).setOnClickListener(this);

        ListView logList = (ListView) view.findViewById(R.id.log_list);
        // The adapter gets the host activity as its context, so this must run while the fragment
        // is attached.
        logList.setAdapter(new DebugListAdapter(getActivity()));

        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view id other than these two falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.log_button:
                // A null file name means the log could not be saved.
                String logFileName = LogUtils.saveLog(getActivity());
                if (logFileName == null) {
                    DialogUtils.showToast(getActivity(), R.drawable.toast_failure,
                            R.string.toast_log_failure, 1);
                } else {
                    DialogUtils.showToast(getActivity(), R.drawable.toast_success,
                            R.string.toast_log_successful, 1);
                    final String intentLogFileName = logFileName;
                    // The canvas log is saved alongside the main log, and both names are handed to
                    // the send listener.
                    final String canvasLogFileName = LogUtils.saveCanvasLog(getActivity());
                    AlertDialog.Builder emailDialogBuilder = new AlertDialog.Builder(getActivity());
                    emailDialogBuilder.setTitle("Sikeres log ment\u00e9s");
                    emailDialogBuilder.setMessage("Szeretn\u00e9 a logokat elk\u00fcldeni a fejleszt\u0151knek?");
                    // A null listener still closes the dialog when the button is tapped, so 'no'
                    // just dismisses it.
                    emailDialogBuilder.setNegativeButton(R.string.no_string, null);
                    emailDialogBuilder.setPositiveButton(R.string.yes_string, new SendLogsClickListener(this,intentLogFileName,canvasLogFileName));
                    emailDialogBuilder.create().show();
                }
                break;
            case R.id.gcm_button:
                CachedData cachedData = (CachedData) DataManager.getInstance(getActivity())
                        .getData(CacheKey.GCM_ID, true, new String[0]);
                String gcm = cachedData.registrationId;
                // With no registration id, only a failure toast is shown and the clipboard is left
                // as it was.
                if (gcm == null) {
                    DialogUtils.showToast(getActivity(), R.drawable.toast_failure,
                            "Nincs gcm azonos\u00edt\u00f3", 1);
                } else {
                    // Below API 11 only the older text clipboard exists; from 11 on, the text goes
                    // in as ClipData.
                    if (Build.VERSION.SDK_INT < 11) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(gcm);
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // The label passed to newPlainText is only a description of the clip; the
                        // copied text is the id itself.
                        android.content.ClipData clip = android.content.ClipData
                                .newPlainText("GCM", gcm);
                        clipboard.setPrimaryClip(clip);
                    }

                    // The success toast comes after either clipboard branch, so it shows on every
                    // API level.
                    DialogUtils.showToast(getActivity(), R.drawable.toast_success,
                            R.string.copied_replacement, 1);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Static so the dialog's click listener can start the chooser through this fragment.
     */
    public static void sendLogsByEmail(DebugFragment dbgFragment, String fileName, String canvasHtmlFileName) {
        // ACTION_SEND_MULTIPLE is used because EXTRA_STREAM below carries a list of two file URIs
        // rather than a single one.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of recipient addresses, here with a single entry.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "debug@mail.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Skycast log");
        intent.putExtra(Intent.EXTRA_TEXT, "Megjegyz\u00e9s a loghoz: ");
        File logFile = new File(fileName);
        File canvasFile = new File(canvasHtmlFileName);
        // Only the main log file is checked. The canvas file is attached whether or not it exists.
        // If the main log is missing or unreadable, a failure toast appears instead of the
        // chooser.
        if (logFile.exists() && logFile.canRead()) {
            ArrayList<Uri> attachedFiles = new ArrayList<Uri>();
            // The main log is added first and the canvas log second.
            attachedFiles.add(Uri.fromFile(logFile));
            attachedFiles.add(Uri.fromFile(canvasFile));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachedFiles);
            // Wrapping the intent in a chooser makes the user pick the sending app each time
            // instead of using a saved default.
            dbgFragment.startActivity(Intent.createChooser(intent, "Send email..."));
        } else {
            DialogUtils.showToast(dbgFragment.getActivity(), R.drawable.toast_failure, R.string.failed_to_attach, 1);
        }
        
    }
}
