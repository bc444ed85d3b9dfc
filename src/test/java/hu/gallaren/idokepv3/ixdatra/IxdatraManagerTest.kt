package hu.gallaren.idokepv3.ixdatra

import androidx.test.core.app.ApplicationProvider
import com.ixdatra.Ixdatra
import com.ixdatra.consent.ConsentManager
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.IdokepApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class IxdatraManagerTest {
    // Ixdatra and its consent live for the whole process.
    @After
    fun forgetConsent() = ConsentManager.invalidate(ApplicationProvider.getApplicationContext())

    /**
     * The app's start initializes Ixdatra (the setting counts as on while unset); the setting, as the app stores it,
     * stops and starts it through the preference listener (the main thread's apply tells the listener at once).
     */
    @Test
    fun theStartInitializesIxdatraAndTheSettingStopsAndStartsIt() {
        ApplicationProvider.getApplicationContext<IdokepApplication>()
        assertTrue(Ixdatra.isInitialized())

        IdokepPreferences.INSTANCE.setIxdatraEnabled(false)
        assertFalse(Ixdatra.isStarted())
        IdokepPreferences.INSTANCE.setIxdatraEnabled(true)
        assertTrue(Ixdatra.isStarted())
    }
}
