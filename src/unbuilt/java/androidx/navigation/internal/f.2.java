// Piece of androidx.navigation.internal.f (f.java): the whole merged class as it stood - glide model-loader factories, the
// datatransport runtime component, wearable asset dir and hsdp deep-link service under R8 names; f.java keeps the app's roles
// (the application component's context holder, kind 0, and the location permission check, kind 9).
package androidx.navigation.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.model.o;
import com.bumptech.glide.load.model.s;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.y;
import com.google.android.datatransport.runtime.m;
import com.google.android.datatransport.runtime.n;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.internal.wearable.zzak;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.io.File;
import java.io.InputStream;

/**
 * One class serves several interfaces; the kind byte a_2 picks what Y and zza return, so each
 * instance is built for a single role.
 */
public final class f implements t, com.bumptech.glide.load.model.f, zzak, zzg {
    public final byte a_2;
    public Context b;

    @Override
    public Class a() {
        return Drawable.class;
    }

    @Override
    public s Y(y multiModelLoaderFactory) {
        // Kinds 2 and 3 build the same loader type with different delegates; every other kind
        // falls to the default branch.
        switch (a_2) {
            case 2:
                return new com.bumptech.glide.load.model.b(b, this);
            case 3:
                // Kind 3 delegates to whatever loader the factory supplies for Integer to
                // InputStream.
                return new com.bumptech.glide.load.model.b(b, multiModelLoaderFactory.a(Integer.class, InputStream.class));
            default:
                return new o(b, (byte) 1);
        }
    }

    // Wires up the transport runtime component; the context has to be set first.
    public com.google.android.datatransport.runtime.k d() {
        Context context = b;
        // Fails before any wiring, so a missing context never yields a half-built component.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        com.google.android.datatransport.runtime.k component = new com.google.android.datatransport.runtime.k();
        component.a = com.google.android.datatransport.runtime.dagger.internal.a.a(m.a);
        com.google.android.datatransport.runtime.backends.e contextProvider = new com.google.android.datatransport.runtime.backends.e(context,
                (byte) 1);
        component.b = contextProvider;
        com.google.android.datatransport.runtime.backends.e wrappedContext = new com.google.android.datatransport.runtime.backends.e(contextProvider,
                (byte) 0);
        component.c = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.google.android.datatransport.runtime.backends.g(contextProvider,
                wrappedContext, (byte) 0));
        // Read back from the component, so it is the same object as contextProvider.
        com.google.android.datatransport.runtime.backends.e storedContext = component.b;
        component.d = new com.google.android.datatransport.runtime.scheduling.persistence.c(storedContext, (byte) 1);
        com.google.android.datatransport.runtime.dagger.internal.b schemaProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.persistence.c(storedContext,
                (byte) 0));
        com.google.android.datatransport.runtime.scheduling.persistence.c databaseProvider = component.d;
        com.google.android.datatransport.runtime.dagger.internal.b storeProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.google.android.datatransport.runtime.backends.g(databaseProvider,
                schemaProvider, (byte) 1));
        // This one provider object is passed in several argument positions below.
        component.e = storeProvider;
        n clockProvider = new n((byte) 1);
        com.google.android.datatransport.runtime.backends.e appContext = component.b;
        com.google.android.datatransport.runtime.s schedulerConfig = new com.google.android.datatransport.runtime.s(appContext, storeProvider,
                clockProvider, (byte) 1);
        // These are read back from component fields, so a and c must be assigned above this point
        // or null would be passed on.
        com.google.android.datatransport.runtime.dagger.internal.b executorProvider = component.a;
        com.google.android.datatransport.runtime.dagger.internal.b backendProvider = component.c;
        com.google.android.datatransport.runtime.scheduling.b scheduler = new com.google.android.datatransport.runtime.scheduling.b(executorProvider,
                backendProvider, schedulerConfig, storeProvider, storeProvider);
        com.google.android.datatransport.runtime.scheduling.jobscheduling.h uploader = new com.google.android.datatransport.runtime.scheduling.jobscheduling.h(appContext,
                backendProvider, storeProvider, schedulerConfig, executorProvider, storeProvider, storeProvider);
        com.google.android.datatransport.runtime.scheduling.jobscheduling.i initializer = new com.google.android.datatransport.runtime.scheduling.jobscheduling.i(executorProvider,
                storeProvider, schedulerConfig, storeProvider);
        // Field f is built from everything above, so it must be assigned last.
        component.f = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.google.android.datatransport.runtime.s(scheduler,
                uploader, initializer, (byte) 0));
        return component;
    }

    @Override
    public Object b(int resourceId, Resources.Theme theme, Resources resources) {
        // Passes the stored context twice.
        return org.slf4j.helpers.j.n(b, b, resourceId, theme);
    }

    @Override
    public void c(Object obj) {
    }

    @Override
    public Object zza() {
        switch (a_2) {
            case 6:
                // Kind 6 builds a directory path under the app's private files directory.
                File assetsDir = new File(com.google.android.gms.internal.wearable.zzg.zza().zza(this.b.getFilesDir(), "wearos_assets"));
                File streamTmpDir = new File(com.google.android.gms.internal.wearable.zzg.zza().zza(assetsDir, "streamtmp"));
                // The result is ignored; if the directory is still missing, listFiles returns null
                // and the loop is skipped.
                streamTmpDir.mkdirs();
                File[] listFiles = streamTmpDir.listFiles();
                if (listFiles != null) {
                    for (int i = 0; i < listFiles.length; i++) {
                        // Only direct entries are deleted, and delete() results are not checked.
                        listFiles[i].delete();
                    }
                }
                return streamTmpDir;
            default:
                // Any kind other than 6 takes this path.
                return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.b);
        }
    }

    public f(Context context, byte kind) {
        this.a_2 = kind;
        this.b = context;
    }

    /**
     * Leaves b null, so d() throws and the context-based branches get null.
     */
    public f(byte kind) {
        this.a_2 = kind;
    }
}
