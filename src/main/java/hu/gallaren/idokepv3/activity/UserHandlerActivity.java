/*
 * Hilt-backed activity that shows a login screen under a toolbar holding a city spinner. onCreate
 * first runs onCreateWithComponent. It then inflates and checks the layout, sets up the toolbar
 * and orientation, loads stored locations synchronously into the spinner, and puts a LoginFragment
 * in the container. A lazily created ActivityComponentManager serves generatedComponent and the
 * Hilt ViewModel factory. Its SavedStateHandleHolder is seeded in onCreateWithComponent and
 * cleared in onDestroy.
 */
package hu.gallaren.idokepv3.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.gestures.e1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.p;
import com.belrario.crowd.internal.f7;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.fragment.LoginFragment;
import hu.gallaren.idokepv3.location.CityOnItemSelectedListener;
import hu.gallaren.idokepv3.location.CitySpinnerAdapter;
import hu.gallaren.idokepv3.location.CitySpinnerLifecycleHandler;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class UserHandlerActivity extends ProgressActivity implements dagger.hilt.internal.GeneratedComponentManager {
	public com.google.android.exoplayer2.extractor.n binding;
	public static final int DEFAULT_FLAG;

	/**
	 * onCreate reads this to load locations and to build the spinner handler, so it must be set
	 * before onCreate reaches that point.
	 */
	public StoredLocationRepository storedLocationRepository;

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	static {
		DEFAULT_FLAG = 0;
	}

	public UserHandlerActivity() {
		addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 7));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the superclass factory, so Hilt ViewModels get their injected
		// dependencies and other ViewModels fall back to the default.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Runs super.onCreate and seeds the saved-state holder before any view or fragment work
		// below.
		onCreateWithComponent(savedInstanceState);
		// Bind the inflated layout; fails when a required child view is missing
		View view = getLayoutInflater().inflate(LayoutResources.activity_user_handler, null, false);
		// missingId always holds the id checked last, so the exception at the end names the first
		// required view that was not found: the container first, then the toolbar.
		int missingId = ResourceIds.user_handler_container;
		if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
			missingId = ResourceIds.user_handler_toolbar;
			View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
			if (toolbarView != null) {
				p toolbarBinding = p.k(toolbarView);
				ConstraintLayout root = (ConstraintLayout) view;
				binding = new com.google.android.exoplayer2.extractor.n(root, toolbarBinding, (byte) 27);
				setContentView(root);
				ViewCompat.setOnApplyWindowInsetsListener((View) ((p) binding.c).d_2, new f7((byte) 6));
				if (org.greenrobot.eventbus.g.W()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}

				setSupportActionBar((Toolbar) ((p) binding.c).e_2);
				if (getSupportActionBar() != null)
					getSupportActionBar().setDisplayShowTitleEnabled(false);

				List locationList;
				try {
					// runBlocking holds the calling thread until the stored-location list is
					// produced; an interruption is rethrown as IllegalStateException and ends
					// onCreate.
					locationList = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
							(kotlin.jvm.functions.Function2) new e1(storedLocationRepository, null, (byte) 12));
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				CitySpinnerAdapter cityAdapter = new CitySpinnerAdapter(locationList, getLayoutInflater());
				// The handler gets the repository plus the very adapter and spinner that are wired
				// together just below.
				getLifecycle().addObserver(new CitySpinnerLifecycleHandler(storedLocationRepository,
						cityAdapter, (Spinner) ((p) binding.c).c));
				((Spinner) ((p) binding.c).c).setAdapter(cityAdapter);
				((Spinner) ((p) binding.c).c).setOnItemSelectedListener(new CityOnItemSelectedListener());

				FragmentManager fragmentManager = getSupportFragmentManager();
				androidx.fragment.app.FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
				// replace swaps whatever is in the container for a fresh LoginFragment tagged
				// "settings"; this runs on every onCreate, recreation included.
				fragmentTransition.replace(ResourceIds.user_handler_container, new LoginFragment(), "settings");
				// Commit without allowing the transaction onto the back stack
				fragmentTransition.disallowAddToBackStack();
				fragmentTransition.commit();
				return;
			}
		}
		// Reached when either required child is missing; getResourceName turns the id into its
		// resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		getComponentManager().getSavedStateHandleHolder().clear();
	}

	/**
	 * Same double-checked lazy creation as in DashboardBaseActivity: the volatile field publishes
	 * the fully built manager, and the lock stops a second instance from being made.
	 */
	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	public final void onCreateWithComponent(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {
		    getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
		}
	}
}
