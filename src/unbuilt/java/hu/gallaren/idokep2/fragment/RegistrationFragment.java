/*
 * Runs a register form inside a RegistrationActivity host: onAttach keeps the host, onCreateView
 * binds the four input fields and sends both clickable views to onClick, which branches on view
 * id. The submit branch checks every field, and only if none fails it shows progress and starts
 * the request with this fragment as the builder's listener. The outcome comes back to
 * onRefreshSucceeded or onRefreshFailed, which both hide that progress before showing a dialog.
 * The fields are shared state: onClick and onRefreshSucceeded read them, so both need the view to
 * exist.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.RegistrationActivity;

import unnamed.DialogUtils;
import unnamed.RegistrationRequest;
import unnamed.ProgressListener;
import unnamed.RegistrationResponse;
import unnamed.RequestBuilder;
import unnamed.UserManager;

/**
 * Validates the registration form locally and submits it as request 1001. On success the returned
 * user is saved and the activity finishes.
 */
public class RegistrationFragment extends INBaseFragment implements View.OnClickListener, ProgressListener {
    /**
     * Assigned in onCreateView and null before it; later reads assume the view has been created.
     */
    private EditText emailField;
    private EditText passwordField;
    private EditText passwordAgainField;
    private EditText usernameField;
    /**
     * Set in onAttach and used for progress, dialogs, the agreement page and finishing.
     */
    private RegistrationActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a RegistrationActivity.
        this.activity = (RegistrationActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.registration_fragment, container, false);
        // Both listeners point here, so onClick must handle each of these ids.
        view.findViewById(R.id.registrationUserAgreement).setOnClickListener(this);
        view.findViewById(R.id.registrationButton).setOnClickListener(this);
        this.usernameField = (EditText) view.findViewById(R.id.usernameValue);
        this.passwordField = (EditText) view.findViewById(R.id.passwordValue);
        this.passwordAgainField = (EditText) view.findViewById(R.id.passwordAgainValue);
        this.emailField = (EditText) view.findViewById(R.id.registrationEmailField);
        return view;
    }

    @Override
    public final String getTitle(Context context) {
        // Unlike a fixed string, the title comes from resources, so it follows the context's
        // locale.
        return context.getString(R.string.registration);
    }

    /**
     * Colours the whole message light grey (231, 231, 231). An empty description gets a
     * zero-length span.
     */
    private static SpannableStringBuilder createErrorText(String description) {
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(231, 231, 231));
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(description);
        // Span flag 0 is passed; description must be non-null, since length() is called on it.
        ssbuilder.setSpan(fcs, 0, description.length(), 0);
        return ssbuilder;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registrationUserAgreement:
                this.activity.showUserAgreementPage();
                break;
            case R.id.registrationButton: {
                // Old errors are cleared first, so only this attempt's failures show.
                this.usernameField.setError(null);
                this.passwordField.setError(null);
                this.passwordAgainField.setError(null);
                this.emailField.setError(null);
                String username = this.usernameField.getText().toString();
                String password = this.passwordField.getText().toString();
                String passwordAgain = this.passwordAgainField.getText().toString();
                String email = this.emailField.getText().toString();
                // Every check runs; the last failing field ends up with the focus.
                boolean hasError = false;
                if (!email.matches("[a-zA-Z0-9._%-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+")) {
                    this.emailField.setError(createErrorText("Nem megfelel\u0151 form\u00e1tum\u00fa e-mail c\u00edm"));
                    this.emailField.requestFocus();
                    hasError = true;
                }
                // An empty address also fails the format check; this later message replaces that
                // one.
                if (TextUtils.isEmpty(email)) {
                    this.emailField.setError(createErrorText("E-mail c\u00edm megad\u00e1sa k\u00f6telez\u00f5"));
                    this.emailField.requestFocus();
                    hasError = true;
                }
                if (TextUtils.isEmpty(password)) {
                    // This message is a plain String, not built by createErrorText, so it keeps
                    // the default error colour.
                    this.passwordField.setError("Jelsz\u00f3 megad\u00e1sa k\u00f6telez\u0151");
                    this.passwordField.requestFocus();
                    hasError = true;
                }
                // Compared exactly; an empty pair passes here but is already caught above.
                if (!password.equals(passwordAgain)) {
                    this.passwordAgainField.setError(createErrorText("Nem egyezik meg a k\u00e9t jelsz\u00f3"));
                    this.passwordAgainField.requestFocus();
                    hasError = true;
                }
                if (TextUtils.isEmpty(username)) {
                    this.usernameField.setError(createErrorText("Felhaszn\u00e1l\u00f3n\u00e9v megad\u00e1sa k\u00f6telez\u0151"));
                    this.usernameField.requestFocus();
                    hasError = true;
                }
                // Allows letters of any script and ASCII digits only. The * lets an empty name
                // through, which the emptiness check above covers.
                if (!username.matches("^[\\p{L}0-9]*$")) {
                    this.usernameField.setError(createErrorText("A felhaszn\u00e1l\u00f3n\u00e9v csak sz\u00e1mot \u00e9s bet\u0171t tartalmazhat"));
                    this.usernameField.requestFocus();
                    hasError = true;
                }
                // Submission happens only when no check above set hasError.
                if (!hasError) {
                    this.activity.showProgress();
                    RequestBuilder builder = new RequestBuilder();
                    builder.setListener(this);
                    // The fields are read again instead of using the locals; nothing runs in
                    // between, so the values are the same.
                    new RegistrationRequest(this.usernameField.getText().toString(), this.passwordField.getText().toString(),
                            this.emailField.getText().toString(), 1001, builder.request, this.activity).execute(true, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onRefreshSucceeded(Object response) {
        // Hides the progress that onClick showed before the request.
        this.activity.hideProgress();
        // Tracked for every response, successful or not, labelled with the entered username.
        EasyTracker.getInstance(this.activity).send(MapBuilder.createEvent("Regisztráció", this.usernameField.getText().toString(), "", 0L).build());
        // The response must be a RegistrationResponse, or this cast throws ClassCastException.
        RegistrationResponse registrationResponse = (RegistrationResponse) response;
        if (registrationResponse.success) {
            // The user is saved before finish, so it is stored even though the form then closes;
            // the success dialog then uses the finishing activity as its context.
            UserManager.getInstance(this.activity).saveUser(registrationResponse.userData);
            this.activity.finish();
            DialogUtils.showDialog(this.activity, R.drawable.dialog_success, R.string.registrationSuccess, 1);
            return;
        }
        // On rejection the server's message is shown and the form stays open.
        DialogUtils.showDialog(this.activity, 2130837859, registrationResponse.message, 1);
    }

    @Override
    public final void onRefreshFailed(Object response) {
        // On failure only a fixed error dialog shows; the form stays filled, so tapping the button
        // again resubmits.
        this.activity.hideProgress();
        DialogUtils.showDialog(this.activity, 2130837859, R.string.registrationError, 1);
    }
}
