package hu.gallaren.idokepv3.ads;

// The ads SDK's interstitial loader graph that R8 inlined into InterstitialAdManager.loadAd() (and its
// show() on the SDK's interstitial implementation mo1); the SDK stand-in's load call (and show) stands in its place.

import dramerex.bq;
import dramerex.cm1;
import dramerex.cx3;
import dramerex.do0;
import dramerex.e63;
import dramerex.fe;
import dramerex.fz;
import dramerex.j53;
import dramerex.kz;
import dramerex.kz2;
import dramerex.lj;
import dramerex.md0;
import dramerex.mo1;
import dramerex.n3;
import dramerex.ol0;
import dramerex.pd1;
import dramerex.vf0;
import dramerex.vh1;
import dramerex.vw2;
import dramerex.zz0;

import androidx.compose.foundation.gestures.f1;
import kotlinx.coroutines.e0;

// loadAd():
        // Builds the SDK's interstitial loader graph and launches the load on its coroutine scope
        com.google.android.libraries.ads.mobile.sdk.interstitial.b.Companion.getClass();
        mo1.d.getClass();
        dramerex.d.a_2.getClass();
        cm1 loadCoordinator = (cm1) ((vf0) zz0.a()).q3.get();
        vf0 sdkComponent = ((vf0) zz0.a()).c;
        j53 adFormat = j53.INTERSTITIAL;
        Boolean flag = Boolean.FALSE;
        vh1 requestFactory = vh1.a(request);
        vh1 emptyFactory = fe.a;
        e63 tripleFactory = new e63(emptyFactory, emptyFactory, emptyFactory, (byte) 3);
        do0 tripleProvider = new do0(tripleFactory);
        kz baseFactory = new kz(sdkComponent.w0, (byte) 5);
        do0 baseProvider = new do0(baseFactory);
        vh1 formatFactory = vh1.a(adFormat);
        vh1 flagFactory = vh1.a(flag);
        vh1 secondRequestFactory = vh1.a(request);
        md0 requestWrapperFactory = new md0(secondRequestFactory);
        vh1 secondFlagFactory = vh1.a(flag);
        ol0 configSource = sdkComponent.P0;
        n3 primaryDependency = sdkComponent.h;
        n3 sharedDependency = sdkComponent.t;
        pd1 loaderFactory = new pd1(configSource, formatFactory, requestWrapperFactory, baseProvider,
                secondFlagFactory, primaryDependency, sharedDependency, emptyFactory);
        do0 loaderProvider = new do0(loaderFactory);
        do0 handlerProvider = new do0(lj.g);
        ol0 sharedSource = sdkComponent.u;
        fz sourceFactory = new fz(sharedSource, handlerProvider, (byte) 5);
        do0 sourceProvider = new do0(sourceFactory);
        bq adLoaderFactory = new bq(sdkComponent.c4, sharedSource, requestFactory, tripleProvider, sharedDependency,
                sdkComponent.G, baseProvider, formatFactory, sdkComponent.d, flagFactory, loaderProvider,
                sdkComponent.d4, sourceProvider, sdkComponent.e0, (byte) 2);
        kz2 adLoader = (kz2) new do0(adLoaderFactory).get();
        cx3 loadTask = new cx3(adLoader, this, null, (byte) 1);
        e0 scope = loadCoordinator.b;
        f1 launchBlock = new f1(loadCoordinator, loadTask, null, (byte) 2);
        scope.getClass();
        vw2 wrappedBlock = new vw2(launchBlock, null);
        // The load runs on the SDK coordinator's scope. This manager is passed as the callback, so
        // the result arrives in onAdLoaded or onAdFailedToLoad.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, wrappedBlock);

// show(InterstitialAdActivity self):
        com.google.android.libraries.ads.mobile.sdk.interstitial.b interstitial = interstitialAd;
        mo1 internal = (mo1) interstitial;
        internal.getClass();
        self.getClass();
        internal.b.a(self);

        com.google.android.libraries.ads.mobile.sdk.interstitial.b holder = interstitialAd;
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(this);
        mo1 container = (mo1) holder;
        container.c.setValue(container, mo1.e[0], wrapper);
