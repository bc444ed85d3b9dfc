package hu.gallaren.idokepv3;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but the app's own classes that R8 filed under kotlin.* (kotlin.reflect.jvm.internal.i, z2, types.f,
 * ...) are loaded inside the sandbox with the Android classes their signatures name: Robolectric never acquires "kotlin."
 * classes, so a sandboxed caller of such a class fails with a loader constraint violation.
 * Like Android's runtime, the JVM gets a default handler for uncaught exceptions: the app's CrashHandler passes each one
 * on to it (without one it throws, and each coroutine worker it kills keeps its CPU permit until Dispatchers.Default stalls).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("uncaught in " + thread.getName() + ":");
                e.printStackTrace();
            });
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    // Android starts the Application once per process, Robolectric once per test in the same class loader: Glide takes the
    // view tag id that IdokepApplication.onCreate sets only before its first image load.
    @Override
    protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod)
            throws Throwable {
        Field used = sandbox.bootstrappedClass(com.bumptech.glide.request.target.ViewTarget.class).getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
        // Android has one Compose main-thread dispatcher a process, Robolectric one a class loader, whose looper it resets after
        // each test: the message that the dispatcher posted to run its queue is dropped then, and it queued every later Compose
        // coroutine (effects, state collectors) for good. Each test starts it with an empty queue.
        Field main = sandbox.bootstrappedClass(androidx.compose.ui.platform.AndroidUiDispatcher.class).getDeclaredField("Main$delegate");
        main.setAccessible(true);
        kotlin.Lazy<?> started = (kotlin.Lazy<?>) main.get(null);
        if (started.isInitialized()) {
            Object dispatcher = ((kotlin.coroutines.CoroutineContext) started.getValue()).get(kotlin.coroutines.ContinuationInterceptor.Key);
            for (String name : new String[]{"toRunTrampolined", "toRunOnFrame", "scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field field = dispatcher.getClass().getDeclaredField(name);
                field.setAccessible(true);
                if (field.getType() == boolean.class) field.setBoolean(dispatcher, false); else ((Collection<?>) field.get(dispatcher)).clear();
            }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    // Android ends an app's activities with its process; Robolectric keeps those that a test leaves started subscribed to the
    // static event bus, where a later test's post (a station button's NavigationEvent) would move their screens too: each
    // test's subscribers leave the bus with it (all of them are activities, fragments and views that subscribe as they start).
    @Override
    protected void afterTest(FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) {
        try {
            Object bus = bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("hu.gallaren.idokepv3.IdokepApplication")
                    .getField("eventBus").get(null);
            for (String name : new String[]{"handlersByType", "producersByType"}) {
                Field subscribers = bus.getClass().getDeclaredField(name);
                subscribers.setAccessible(true);
                ((Map<?, ?>) subscribers.get(bus)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new AppClasses(super.createClassLoaderConfig(method));
    }

    static final class AppClasses extends InstrumentationConfiguration {
        @SuppressWarnings("unchecked")
        AppClasses(InstrumentationConfiguration base) {
            super((Map<String, String>) get(base, "classNameTranslations"), (Collection) get(base, "interceptedMethods"),
                    (Collection<String>) get(base, "instrumentedPackages"), (Collection<String>) get(base, "instrumentedClasses"),
                    withMarker((Set<String>) get(base, "classesToNotAcquire")), (Collection<String>) get(base, "packagesToNotAcquire"),
                    (Collection<String>) get(base, "classesToNotInstrument"), (Collection<String>) get(base, "packagesToNotInstrument"),
                    (String) get(base, "classesToNotInstrumentRegex"));
        }

        @Override
        public boolean shouldAcquire(String name) {
            if (name.startsWith("kotlin.")) {
                URL url = AppTestRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
                if (url != null && "file".equals(url.getProtocol())) {
                    return true; // compiled from the project's sources, not a library jar
                }
            }
            return super.shouldAcquire(name);
        }

        // A sandbox is shared between equal configurations: the marker keeps this one apart from the plain runner's.
        private static Set<String> withMarker(Set<String> names) {
            Set<String> copy = new HashSet<>(names);
            copy.add(AppTestRunner.class.getName() + ".sandbox");
            return copy;
        }

        private static Object get(InstrumentationConfiguration base, String name) {
            try {
                Field field = InstrumentationConfiguration.class.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(base);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
