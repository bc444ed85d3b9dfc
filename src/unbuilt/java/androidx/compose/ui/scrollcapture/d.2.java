// Piece of androidx.compose.ui.scrollcapture.d (d.java): the switch cases of the R8-merged function object that nothing in
// this program builds (0-20, 23, 24: Compose's, Room's, WorkManager's, the SDKs' and the ads SDK's internals under R8 names
// that no file holds). Moved here unchanged, so that d builds with the cases the app uses (21, 22, 25-29).
package androidx.compose.ui.scrollcapture;
import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;
import androidx.compose.foundation.lazy.layout.p0;
import androidx.compose.foundation.lazy.layout.v;
import androidx.compose.runtime.e0;
import androidx.compose.ui.l;
import androidx.compose.ui.node.f0;
import androidx.compose.ui.semantics.x;
import androidx.compose.ui.text.font.q;
import androidx.compose.ui.text.font.y;
import androidx.compose.ui.viewinterop.n;
import androidx.datastore.preferences.m;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.room.CoroutinesRoom;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;
import com.google.firebase.sessions.o0;
import com.pelmelix.m2sdk.database.daos.LocationDao_Impl;
import com.pelmelix.m2sdk.database.daos.MNSIDao_Impl;
import com.pelmelix.m2sdk.database.daos.NDTDao_Impl;
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao_Impl;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.adapter.card.CardDelegate;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

                case 0: {
                    // A null argument leaves the signal alone. Only a non-null Throwable cancels
                    // it.
                    if ((Throwable)o != null) {
                        ((CancellationSignal)captured).cancel();
                        return unit;
                    }
                    return unit;
                }
                case 1: {
                    final androidx.compose.ui.semantics.j semanticsValue = (androidx.compose.ui.semantics.j)captured;
                    final z receiver = (z)o;
                    androidx.compose.ui.semantics.x.a(receiver, semanticsValue.a);
                    return unit;
                }
                case 2: {
                    ((List)o).add(((p0)captured).invoke());
                    return true;
                }
                case 3: {
                    final androidx.compose.ui.text.font.g resolver = (androidx.compose.ui.text.font.g)captured;
                    final y request = (y)o;
                    final q weight = request.b;
                    final int style = request.c;
                    final int synthesis = request.d;
                    final Object cacheKey = request.e;
                    // Rebuilds the request with its first argument replaced by null. Weight,
                    // style, synthesis and cacheKey are copied unchanged, so the resolver sees the
                    // same request apart from that one field.
                    final y strippedRequest = new y(null, weight, style, synthesis, cacheKey);
                    return resolver.a(strippedRequest).a;
                }
                case 4: {
                    final f0 layoutNode = (f0)captured;
                    final androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d)o;
                    layoutNode.Z(density);
                    return unit;
                }
                case 5: {
                    final l node = (n)captured;
                    final androidx.compose.ui.geometry.g bounds = (androidx.compose.ui.geometry.g)o;
                    // Nothing is launched while n_2 is false, and the bounds are then dropped.
                    if (node.n_2) {
                        kotlinx.coroutines.i.c(node.l0(), null, null, new androidx.compose.foundation.b(node, bounds, null, (byte) 14), 3);
                        return unit;
                    }
                    return unit;
                }
                case 6: {
                    final androidx.navigation.fragment.g navigator = (androidx.navigation.fragment.g)captured;
                    final androidx.navigation.k entry = (androidx.navigation.k)o;
                    // Fails fast with NullPointerException on a null entry, before the action is
                    // built around it.
                    entry.getClass();
                    final Object action = new androidx.activity.e(navigator, entry, (byte) 2);
                    return action;
                }
                case 7: {
                    final Callable callable = (Callable)captured;
                    final SQLiteConnection connection = (SQLiteConnection)o;
                    final CoroutinesRoom.Companion companion = null;
                    Object result = companion.a(callable, connection);
                    return result;
                }
                case 8: {
                    // Cases 8 to 14 and 17 to 20 only pass the captured object and the argument to
                    // a static helper and return its result unchanged.
                    Object result = RoomConnectionManager.a((RoomConnectionManager)captured, (androidx.sqlite.db.c)o);
                    return result;
                }
                case 9: {
                    Object result = RoomDatabase.c((RoomDatabase)captured, (DatabaseConfiguration)o);
                    return result;
                }
                case 10: {
                    Object result = RoomSQLiteQuery.a((RoomSQLiteQuery)captured, (SQLiteStatement)o);
                    return result;
                }
                case 11: {
                    Object result = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g((Locale)captured, (androidx.sqlite.db.c)o);
                    return result;
                }
                case 12: {
                    Object result = StatusRunnable.e((UUID)captured, (WorkDatabase)o);
                    return result;
                }
                case 13: {
                    Object result = StatusRunnable.f((WorkQuery)captured, (WorkDatabase)o);
                    return result;
                }
                case 14: {
                    final List list = (List)captured;
                    final WorkDatabase workDatabase = (WorkDatabase)o;
                    Object result = StatusRunnable.c(list, workDatabase);
                    return result;
                }
                case 15: {
                    final com.google.firebase.datastorage.b storage = (com.google.firebase.datastorage.b)captured;
                    final Context context = (Context)o;
                    // Rejects a null context before any builder objects are created.
                    context.getClass();
                    final String name = storage.a;
                    final LinkedHashSet keys = androidx.datastore.preferences.n.a;
                    keys.getClass();
                    final androidx.datastore.core.q handler = new androidx.datastore.core.q(keys, null, (byte)1);
                    final m migrate = new m(3, null, (byte)0);
                    final LinkedHashSet migrationKeys = androidx.datastore.migrations.e.a;
                    // The context, the name taken from storage.a, the migration key set, the
                    // handler and the migrate object are all handed over together. Nothing here
                    // reads or writes data itself.
                    return com.bumptech.glide.k.y(new androidx.datastore.migrations.d(context, name, migrationKeys, handler, migrate));
                }
                case 16: {
                    final com.google.firebase.sessions.p0 sessionSource = (com.google.firebase.sessions.p0)captured;
                    final androidx.datastore.core.b corruption = (androidx.datastore.core.b)o;
                    // The corruption argument is only null-checked. The returned session comes
                    // entirely from sessionSource.
                    corruption.getClass();
                    Object session = new o0(sessionSource.a_2.a(null), null, null);
                    return session;
                }
                case 17: {
                    Object result = LocationDao_Impl.a((LocationDao_Impl)captured, (kotlin.coroutines.d)o);
                    return result;
                }
                case 18: {
                    Object result = MNSIDao_Impl.a((MNSIDao_Impl)captured, (kotlin.coroutines.d)o);
                    return result;
                }
                case 19: {
                    Object result = NDTDao_Impl.a((NDTDao_Impl)captured, (kotlin.coroutines.d)o);
                    return result;
                }
                case 20: {
                    Object result = NoSignalMNSIDao_Impl.a((NoSignalMNSIDao_Impl)captured, (kotlin.coroutines.d)o);
                    return result;
                }
                case 23: {
                    final ExoPlayer player = (ExoPlayer)captured;
                    final e0 composer = (e0)o;
                    // Only null-checks the composer. The effect captures the player alone.
                    composer.getClass();
                    final v effect = new v(player, (byte) 5);
                    return effect;
                }
                case 24: {
                    final CardDelegate cardDelegate = (CardDelegate)captured;
                    final String url = (String)o;
                    // A null url throws before any activity lookup.
                    url.getClass();
                    final Activity findActivity = kotlin.reflect.jvm.internal.types.f.j((Context)cardDelegate.context);
                    DashboardActivity dashboardActivity;
                    // Only a DashboardActivity can open the URL. Any other host, or none, silently
                    // ignores the click.
                    if (findActivity instanceof DashboardActivity) {
                        dashboardActivity = (DashboardActivity)findActivity;
                    }
                    else {
                        dashboardActivity = null;
                    }
                    if (dashboardActivity != null) {
                        dashboardActivity.openWebViewUrl(url);
                        return unit;
                    }
                    return unit;
                }
