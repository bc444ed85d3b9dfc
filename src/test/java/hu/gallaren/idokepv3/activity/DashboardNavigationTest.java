/*
 * Inflates R.xml.dashboard_navigation with a hand-built NavigatorProvider, without a NavHost. It
 * then checks the graph's start destination and the targets of two actions, so the graph's routes
 * are tested apart from any screen.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import hu.gallaren.idokepv3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardNavigationTest {

    /** The dashboard opens on the forecast tab; a tab route lands on its tab, a station page route on that page. */
    @Test
    public void routesLandOnTheirScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        // NavInflater needs a navigator for every element type in the graph. This one handles
        // nested navigation graphs.
        provider.addNavigator(new NavGraphNavigator(provider));
        // This navigator handles the fragment destinations. The android.R.id.content container is
        // never used, because the test only inflates the graph and does not navigate.
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));

        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.dashboard_navigation);

        // The start destination is the nested dashboard_navigation graph, not a single fragment.
        assertEquals(R.id.dashboard_navigation, graph.getStartDestinationId());
        assertEquals(R.id.maps_navigation, graph.getAction(R.id.action_to_mapsFragment).getDestinationId());
        assertEquals(R.id.windStationFragment, graph.getAction(R.id.action_to_windStationFragment).getDestinationId());
    }
}
