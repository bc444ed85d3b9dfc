package hu.gallaren.idokep.data.local.database.story;

import androidx.compose.animation.core.o0;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.h1;
import androidx.compose.runtime.z2;
import androidx.compose.ui.platform.o2;
import androidx.lifecycle.v;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.g0;
import com.bumptech.glide.t;
import hu.gallaren.idokep.feature.clothes.VideoSizeHandler;
import hu.gallaren.idokep.feature.clothes.ImageLoadListener;
import okhttp3.internal.cache.DiskLruCache;
import java.io.IOException;

// The rest of DaoTransactionFunction: kinds that nothing in the app constructs and that need the R8-renamed
// internals of Compose, media3, Glide, kotlinx.coroutines and okhttp (11-15: the clothes video/image effects,
// 22-24: library cancellation handlers).
            case 11: {
                ExoPlayer player = (ExoPlayer) first;
                z2 currentAspectRatio = (z2) second;
                e0 DisposableEffect = (e0) p1;
                DisposableEffect.getClass();

                // The listener is built with currentAspectRatio and registered on the player.
                VideoSizeHandler listener = new VideoSizeHandler(currentAspectRatio, (byte) 0);
                ((g0) player).m.a(listener);

                // The returned object is built from the same player and listener instance that was
                // just registered.
                body = new o0(player, listener, (byte) 2);
                break;
            }
            case 12: {
                kotlin.jvm.functions.a param25 = (kotlin.jvm.functions.a) first;
                z2 currentAspectRatio1 = (z2) second;
                t it = (t) p1;
                it.getClass();

                // Returns the request produced by s(...), not the original it. Cases 12 and 13
                // differ only in the captured types and the byte flag, 0 or 1.
                t imageLoad = it.s(new ImageLoadListener(param25, currentAspectRatio1, (byte) 0));
                imageLoad.getClass();
                body = imageLoad;
                break;
            }
            case 13: {
                h1 param26 = (h1) first;
                h1 currentAspectRatio2 = (h1) second;
                t it1 = (t) p1;
                it1.getClass();

                t imageLoad1 = it1.s(new ImageLoadListener(param26, currentAspectRatio2, (byte) 1));
                imageLoad1.getClass();
                body = imageLoad1;
                break;
            }
            case 14: {
                v componentOwner = (v) first;
                h1 mutableState = (h1) second;
                e0 DisposableEffect1 = (e0) p1;
                DisposableEffect1.getClass();

                // The observer wraps mutableState and is added to componentOwner's lifecycle.
                o2 lifecycleObserver = new o2(mutableState, (byte) 4);
                componentOwner.getLifecycle().a(lifecycleObserver);

                // The returned object holds the same owner and observer that were registered
                // above.
                body = new o0(componentOwner, lifecycleObserver, (byte) 3);
                break;
            }
            case 15: {
                v componentOwner1 = (v) first;
                ExoPlayer player1 = (ExoPlayer) second;
                e0 DisposableEffect2 = (e0) p1;
                DisposableEffect2.getClass();

                // Same as case 14, but the observer wraps the player and uses flag 5.
                o2 lifecycleObserver1 = new o2(player1, (byte) 5);
                componentOwner1.getLifecycle().a(lifecycleObserver1);

                body = new o0(componentOwner1, lifecycleObserver1, (byte) 4);
                break;
            }
            case 22: {
                kotlinx.coroutines.android.c typedReceiver10 = (kotlinx.coroutines.android.c) first;
                hu.gallaren.idokepv3.utils.TaskRunnable param37 = (hu.gallaren.idokepv3.utils.TaskRunnable) second;
                Throwable cause = (Throwable) p1;
                // The cause is ignored. The captured runnable is removed from b_3 whatever the
                // cause.
                typedReceiver10.b_3.removeCallbacks(param37);

                body = Unit.INSTANCE;
                break;
            }
            case 23: {
                kotlinx.coroutines.sync.f typedReceiver11 = (kotlinx.coroutines.sync.f) first;
                kotlinx.coroutines.sync.b param38 = (kotlinx.coroutines.sync.b) second;
                Throwable cause1 = (Throwable) p1;

                // The cause is ignored. The unlock uses the owner value b of the captured b.
                typedReceiver11.unlock(param38.b);

                body = Unit.INSTANCE;
                break;
            }
            case 24: {
                DiskLruCache typedReceiver12 = (DiskLruCache) first;
                DiskLruCache.Editor param39 = (DiskLruCache.Editor) second;
                // p1 must be an IOException or null, or the cast throws.
                body = DiskLruCache.Editor.a(typedReceiver12, param39, (IOException) p1);
                break;
            }
// The network SDK's kind (built by sdk.network.ProbeTask, outside the app ring):
            // Catches every opcode not listed above, including negative ones. The Throwable is
            // ignored and a ChatStageRunnable for the session is posted to mainHandler.
            default: {
                sdk.network.WebChatScripts typedReceiver9 = (sdk.network.WebChatScripts) first;
                sdk.network.BrowsingSession session = (sdk.network.BrowsingSession) second;
                Throwable p17 = (Throwable) p1;
                typedReceiver9.mainHandler.post(new sdk.network.ChatStageRunnable(session, (byte) 2));

                body = Unit.INSTANCE;
                break;
            }
