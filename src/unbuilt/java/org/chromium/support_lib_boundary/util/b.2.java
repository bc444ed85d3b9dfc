// Piece of org.chromium.support_lib_boundary.util.b (b.java): the members of the R8-merged class that nothing in this program
// calls (androidx.core's typeface helper, the SDK's preference helpers - the SDK calls MeasurementDatabase's own - and Kotlin
// reflection, XML and map helpers under R8 names that no file holds). Moved here unchanged; b.java keeps the rain chart's v and t.
package org.chromium.support_lib_boundary.util;
import org.chromium.net.impl.i;
import kotlin.reflect.jvm.internal.types.f;
import kotlin.text.q;
import kotlin.reflect.jvm.internal.impl.name.k;
import kotlin.reflect.jvm.internal.impl.descriptors.p;
import kotlin.reflect.jvm.internal.impl.descriptors.o;
import kotlin.reflect.jvm.internal.impl.builtins.functions.g;
import kotlin.reflect.jvm.internal.impl.builtins.functions.d;
import kotlin.collections.t;
import kotlin.collections.r;
import com.google.android.play.core.hsdp.service.u;
import androidx.sqlite.c;
import androidx.compose.runtime.snapshots.x;
import android.content.ContentValues;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import androidx.collection.j0;
import androidx.collection.k0;
import androidx.collection.q0;
import androidx.lifecycle.f1;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.t0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.w;
import kotlin.reflect.jvm.internal.impl.descriptors.n0;
import kotlin.reflect.jvm.internal.impl.descriptors.o0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e0;
import kotlin.reflect.jvm.internal.impl.types.b0;
import kotlin.reflect.jvm.internal.impl.types.f0;
import kotlin.reflect.jvm.internal.impl.types.k1;
import kotlin.reflect.jvm.internal.impl.types.o1;
import kotlin.reflect.jvm.internal.impl.types.p1;
import kotlin.reflect.jvm.internal.z2;
import nl.adaptivity.xmlutil.EventType;
import nl.adaptivity.xmlutil.a0;
import nl.adaptivity.xmlutil.p0;
import nl.adaptivity.xmlutil.r0;
import nl.adaptivity.xmlutil.s0;
import sdk.network.EncryptionHelper;
import sdk.network.MeasurementDatabase;

    public b() {
        new ConcurrentHashMap<>();
    }

    public abstract Typeface l(Context context, androidx.core.content.res.e entry, Resources resources, int style);

    public abstract Typeface m(Context context, androidx.core.provider.i[] fonts, int style);

    /**
     * Only an API 29+ variant may call this, so the default refuses.
     */
    public Typeface n(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the resource into a temporary file so Typeface can load it from a path. The file is
     * deleted on every exit once it exists.
     */
    public Typeface o(Context context, Resources res, int id, String path, int style) {
        Typeface typeFaceFromResourceFile = null;
        File file = org.greenrobot.eventbus.g.K(context);
        // Without a temporary file there is nothing to load, so null is returned.
        if (file == null) {
            return null;
        }
        try {
            // If h reports the copy failed, no typeface is made and null is returned.
            if (org.greenrobot.eventbus.g.h(file, res, id)) {
                typeFaceFromResourceFile = Typeface.createFromFile(file.getPath());
            }
        } catch (RuntimeException unused) {
            // the temporary file is still removed and null is returned
        } catch (Throwable th) {
            file.delete();
            throw th;
        }

        file.delete();
        return typeFaceFromResourceFile;
    }

    public static final void A(j0 map, Object value) {
        long[] metadata = map.a_2;
        int lastIndex = metadata.length - 2;
        // With fewer than two metadata longs there is no group to scan.
        if (lastIndex < 0) {
            return;
        }
        int groupIndex = 0;
        while (true) {
            long group = metadata[groupIndex];
            // Skip groups without any occupied slot
            if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                // The last group scans only 7 slots and every earlier group scans 8. With
                // lastIndex 3, group 2 gives ~(2-3) = 0, so 0 >>> 31 = 0 and 8 slots. Group 3
                // gives ~0 = -1, so -1 >>> 31 = 1 and 7 slots.
                int slotCount = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    // Only control bytes with the high bit clear are read as live entries. The low
                    // byte is tested and the group is shifted 8 bits after each slot.
                    if ((group & 255) < 128) {
                        // Each group covers 8 slots, so group 2, slot 3 is entry 19 in b and c.
                        int index = (groupIndex << 3) + slot;
                        Object key = map.b[index];
                        Object entry = map.c[index];
                        boolean remove = true;
                        // A key holds either a single value or a k0 set of values. For a set, the
                        // value is removed from it and the key is dropped only if set.g() is then
                        // true.
                        if (entry instanceof k0) {
                            k0 set = (k0) entry;
                            set.l(value);
                            remove = set.g();
                        } else if (entry != value) {
                            remove = false;
                        }
                        if (remove) {
                            map.m(index);
                        }
                    }
                    group >>= 8;
                }
                // A short group can only be the last one, so nothing is left to scan.
                if (slotCount != 8) {
                    return;
                }
            }
            if (groupIndex == lastIndex) {
                return;
            } else {
                groupIndex++;
            }
        }
    }

    /**
     * Advances until the current event is not one of the listed ones, or the input ends. The
     * reader is left on that event.
     */
    public static final void B(r0 reader) {
        while (true) {
            // A reader that has not started is advanced first, without looking at its event.
            if (reader.isStarted()) {
                boolean ignorable;
                switch (reader.getEventType().ordinal()) {
                    case 0:
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                        ignorable = true;
                        break;
                    case 4:
                        // text only counts when it is blank
                        ignorable = org.osmdroid.config.a.r(reader.getText());
                        break;
                    default:
                        ignorable = false;
                        break;
                }
                if (!ignorable) {
                    return;
                }
            }
            if (!reader.hasNext()) {
                return;
            } else {
                reader.next();
            }
        }
    }

    /**
     * Mask bit 1 forces nullable to false, bit 2 clears predefined and bit 4 drops typeParameter.
     * Mask 5 gives non-nullable, predefined and no type parameter.
     */
    public static kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a C(k1 usage, boolean nullable, e0 typeParameter, int mask) {
        if ((mask & 1) != 0) {
            nullable = false;
        }
        boolean predefined = (mask & 2) == 0;
        if ((mask & 4) != 0) {
            typeParameter = null;
        }
        usage.getClass();
        return new kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a(usage, predefined, nullable, typeParameter != null ? u.z(typeParameter) : null, 34);
    }

    /**
     * For a u this takes its c bound, a plain f0 is returned as is, and anything else goes to
     * i.a().
     */
    public static final f0 D(b0 type) {
        type.getClass();
        o1 unwrapped = type.N();
        if (unwrapped instanceof kotlin.reflect.jvm.internal.impl.types.u) {
            return ((kotlin.reflect.jvm.internal.impl.types.u) unwrapped).c;
        }
        if (unwrapped instanceof f0) {
            return (f0) unwrapped;
        }
        i.a();
        return null;
    }

    // Returns the 1-based value whose zero-based index matches, defaulting to 1
    public static int E(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int position = 0; position < 6; position++) {
            int value = values[position];
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * The value fills the high 32 bits and the low 32 bits are zero, so 3 becomes 12884901888.
     */
    public static final long a(int value) {
        androidx.compose.ui.input.key.a companion = androidx.compose.ui.input.key.b.Companion;
        return ((long) value) << 32;
    }

    /**
     * defaultValue is returned when nothing is stored, decryption fails or q.M gives null.
     */
    public static final long b(MeasurementDatabase measurementDatabase, String key, long defaultValue) {
        measurementDatabase.getClass();
        String stringPreference = c(measurementDatabase, key);
        Long parsed = stringPreference != null ? q.M(stringPreference) : null;
        return parsed != null ? parsed.longValue() : defaultValue;
    }

    /**
     * Values are stored encrypted. A missing row and a value that fails to decrypt both read as
     * null.
     */
    public static final String c(MeasurementDatabase measurementDatabase, String key) {
        measurementDatabase.getClass();
        Cursor query = measurementDatabase.getReadableDatabase()
                .query("preferences", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        String stored;
        try {
            stored = query.moveToFirst() ? query.getString(0) : null;
        } catch (Throwable th) {
            // On a read failure f.e gets the cursor and the error before rethrowing. On success
            // the cursor is closed right after.
            f.e(query, th);
            throw th;
        }
        query.close();
        if (stored == null) {
            return null;
        }
        try {
            EncryptionHelper encryptionHelper = EncryptionHelper.instance;
            return encryptionHelper.decrypt(stored, encryptionHelper.getKey());
        } catch (Exception e) {
            return null;
        }
    }

    public static final void d(j0 map, Object key, Object value) {
        // A negative result means the key is absent and ~index is the free slot. For example, -6
        // gives slot 5.
        int index = map.f(key);
        boolean absent = index < 0;
        Object existing = absent ? null : map.c[index];
        // An existing single value becomes a two-element set on the first distinct add. Adding the
        // same reference again leaves it unchanged.
        if (existing != null) {
            if (existing instanceof k0) {
                ((k0) existing).a(value);
                value = existing;
            } else if (existing != value) {
                k0 set = new k0();
                set.a(existing);
                set.a(value);
                value = set;
            }
        }
        if (absent) {
            int slot = ~index;
            map.b[slot] = key;
            map.c[slot] = value;
        } else {
            map.c[index] = value;
        }
    }


    /**
     * Collects the text of the current element and stops before its end tag. Peeking leaves
     * END_ELEMENT for the caller to consume.
     */
    public static final String e(a0 xmlReader) {
        if (xmlReader.getEventType() == EventType.END_ELEMENT) {
            // Already at the end tag, the element text is empty.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (xmlReader.getEventType().isTextElement() || xmlReader.getEventType() == EventType.IGNORABLE_WHITESPACE) {
            sb.append(xmlReader.getText());
        }
        while (true) {
            p0 peeked = xmlReader.k();
            EventType type = peeked != null ? peeked.a() : null;
            if (type == EventType.END_ELEMENT) {
                return sb.toString();
            }
            switch (type == null ? -1 : s0.$SwitchMap$nl$adaptivity$xmlutil$EventType[type.ordinal()]) {
                // Cases 1 and 2 are skipped, cases 3 to 6 add their text, and case 7 ends the
                // text.
                case 1:
                case 2:
                    xmlReader.next();
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    xmlReader.next();
                    sb.append(xmlReader.getText());
                    break;
                case 7:
                    return sb.toString();
                default:
                    // Any other child event goes to q.o with this message, and null is returned if
                    // that call comes back.
                    kotlin.reflect.jvm.internal.types.q.o(peeked, "Found unexpected child tag: ");
                    return null;
            }
        }
    }

    /**
     * Longs are stored as decimal strings and read back through b.
     */
    public static final void f(MeasurementDatabase measurementDatabase, String key, long value) {
        measurementDatabase.getClass();
        g(measurementDatabase, key, String.valueOf(value));
    }

    public static final void g(MeasurementDatabase measurementDatabase, String key, String value) {
        measurementDatabase.getClass();
        String encrypted;
        if (value != null) {
            try {
                EncryptionHelper encryptionHelper = EncryptionHelper.instance;
                encrypted = encryptionHelper.encrypt(value, encryptionHelper.getKey());
            } catch (Exception unused) {
                // If encryption fails the write is skipped and any old value stays.
                return;
            }
        } else {
            encrypted = null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("value", encrypted);
        // 5 replaces an existing row with the same key
        measurementDatabase.getWritableDatabase().insertWithOnConflict("preferences", null, contentValues, 5);
    }

    /**
     * The proxy implements only cls and uses this class's loader. A null handler gives null
     * instead of a proxy.
     */
    public static Object h(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler != null) {
            return cls.cast(Proxy.newProxyInstance(b.class.getClassLoader(), new Class[]{cls}, invocationHandler));
        }
        return null;
    }

    /**
     * With no pending cause, close failures propagate unchecked. With a cause, any close failure
     * is handed to f.a with that cause instead of replacing it.
     */
    public static final void i(c closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            if (closeable instanceof AutoCloseable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                // The shared common pool is never shut down here.
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean terminated = executorService.isTerminated();
                if (terminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the executor ends. The first interrupt escalates
                // to shutdownNow, and later ones only keep waiting.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The interrupt swallowed while waiting is restored for the caller.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            } else {
                if (!((Object) closeable instanceof MediaDrm)) {
                    okio.a.g();
                    return;
                }
                ((MediaDrm) (Object) closeable).release();
                return;
            }
        }
        try {
            com.google.android.exoplayer2.extractor.amr.a.m(closeable);
        } catch (Throwable suppressed) {
            com.bumptech.glide.f.a(cause, suppressed);
        }
    }

    public static j0 j() {
        long[] emptyGroup = q0.a;
        return new j0();
    }

    /**
     * Leading IN_VARIANCE type parameters become value parameters, and the first other variance
     * ends the list.
     */
    public static g k(d functionClass, boolean isSuspend) {
        functionClass.getClass();
        List typeParameters = functionClass.k_2;
        g descriptor = new g(functionClass, null, kotlin.reflect.jvm.internal.impl.descriptors.c.DECLARATION, isSuspend);
        w receiver = functionClass.H();
        // Leading "in" type parameters become the value parameters
        ArrayList inParameters = new ArrayList();
        for (Object typeParameter : typeParameters) {
            if (((kotlin.reflect.jvm.internal.impl.descriptors.q0) typeParameter).s() != p1.IN_VARIANCE) {
                break;
            }
            inParameters.add(typeParameter);
        }
        r indexedParameters = t.U0(inParameters);
        ArrayList valueParameters = new ArrayList(kotlin.collections.u.N(indexedParameters, 10));
        Iterator iterator = indexedParameters.iterator();
        while (true) {
            kotlin.collections.f0 indexingIterator = (kotlin.collections.f0) iterator;
            if (!indexingIterator.b.hasNext()) {
                break;
            }
            kotlin.collections.e0 indexedValue = (kotlin.collections.e0) indexingIterator.next();
            int index = indexedValue.a;
            kotlin.reflect.jvm.internal.impl.descriptors.q0 typeParameter = (kotlin.reflect.jvm.internal.impl.descriptors.q0) indexedValue.b;
            String typeName = typeParameter.getName().b();
            String parameterName;
            // T and E get fixed parameter names, and other names are lowercased with Locale.ROOT
            // so the result does not depend on the device locale.
            if (typeName.equals("T")) {
                parameterName = "instance";
            } else if (typeName.equals("E")) {
                parameterName = "receiver";
            } else {
                parameterName = typeName.toLowerCase(Locale.ROOT);
            }
            k name = k.e(parameterName);
            f0 type = typeParameter.L();
            o0 source = n0.ip;
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.f annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.g.b;
            // The parameter index is its position among the leading IN parameters.
            valueParameters.add(new t0(descriptor, null, index, annotations, name, type, false, false, false, null, source));
        }
        f0 returnType = ((kotlin.reflect.jvm.internal.impl.descriptors.q0) t.r0(typeParameters)).L();
        kotlin.collections.a0 emptyList = kotlin.collections.a0.a;
        o visibility = p.e_2;
        descriptor.p1(null, receiver, emptyList, emptyList, valueParameters, returnType, kotlin.reflect.jvm.internal.impl.descriptors.a0.ABSTRACT, visibility);
        descriptor.T = true;
        return descriptor;
    }

    public static f1 p(Class cls) {
        Constructor<?> declaredConstructor;
        try {
            declaredConstructor = cls.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            i.e(x.d(cls, "Cannot create an instance of "), e);
            return null;
        }
        // A constructor that exists but is not public is rejected too.
        if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
            i.b(x.d(cls, "Cannot create an instance of "));
            return null;
        }
        try {
            Object instance = declaredConstructor.newInstance(null);
            instance.getClass();
            return (f1) instance;
        } catch (InstantiationException e) {
            i.e(x.d(cls, "Cannot create an instance of "), e);
            return null;
        } catch (IllegalAccessException e) {
            i.e(x.d(cls, "Cannot create an instance of "), e);
            return null;
        } catch (InvocationTargetException e) {
            // The InvocationTargetException itself is rethrown unchecked, not its cause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Style bit 1 selects weight 700 instead of 400, and bit 2 selects italic. The score is twice
     * the weight gap plus 1 for an italic mismatch. Asking for bold italic, a 700 upright font
     * scores 1 and beats a 600 italic one at 200. Ties keep the earlier font, and an empty array
     * gives null.
     */
    public static androidx.core.provider.i q(androidx.core.provider.i[] fonts, int style) {
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        androidx.core.provider.i bestFont = null;
        int bestScore = Integer.MAX_VALUE;
        for (androidx.core.provider.i font : fonts) {
            int score = (Math.abs(font.c - weight) * 2) + (font.d == italic ? 0 : 1);
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Only the children's subtrees are searched, not viewParent itself. The first match in child
     * order wins.
     */
    public static View r(int id, View viewParent) {
        if (!(viewParent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) viewParent;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Component holders are unwrapped recursively until one implements dagger.hilt.internal.a. A
     * failed cast throws ClassCastException.
     */
    public static Object s(Class cls, Object holder) {
        if (holder instanceof dagger.hilt.internal.a) {
            return cls.cast(holder);
        }
        if (holder instanceof dagger.hilt.internal.b) {
            return s(cls, ((dagger.hilt.internal.b) holder).e());
        }
        throw new IllegalStateException("Given component holder " + holder.getClass() + " does not implement " + dagger.hilt.internal.a.class + " or " + dagger.hilt.internal.b.class);
    }

    /**
     * Returns the 53-bit significand including the implicit leading bit. For 1.0 the exponent is 0
     * and the stored bits are 0, giving 1 << 52 = 4503599627370496.
     */
    public static long u(double value) {
        z2.f("not a normal value", w(value));
        int exponent = Math.getExponent(value);
        long significand = 0xfffffffffffffL & Double.doubleToRawLongBits(value);
        // Subnormal values have no implicit leading bit
        return exponent == -1023 ? significand << 1 : significand | 4503599627370496L;
    }

    /**
     * Math.getExponent reports 1024 for NaN and infinities, so this is false only for those
     * values.
     */
    public static boolean w(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Same as D, but a u yields its b_3 bound.
     */
    public static final f0 x(b0 type) {
        type.getClass();
        o1 unwrapped = type.N();
        if (unwrapped instanceof kotlin.reflect.jvm.internal.impl.types.u) {
            return ((kotlin.reflect.jvm.internal.impl.types.u) unwrapped).b_3;
        }
        if (unwrapped instanceof f0) {
            return (f0) unwrapped;
        }
        i.a();
        return null;
    }

    /**
     * Unlike e, this consumes through the matching END_ELEMENT. The reader must start on a
     * START_ELEMENT.
     */
    public static final String y(r0 reader) {
        reader.require(EventType.START_ELEMENT, null, null);
        StringBuilder sb = new StringBuilder();
        while (reader.next() != EventType.END_ELEMENT) {
            switch (reader.getEventType()) {
                case PROCESSING_INSTRUCTION:
                case COMMENT:
                    continue;
                case IGNORABLE_WHITESPACE:
                case ENTITY_REF:
                case TEXT:
                case CDSECT:
                    sb.append(reader.getText());
                    continue;
                default:
                    // A nested element or any other unlisted event goes to q.t, and null is
                    // returned if that call comes back.
                    kotlin.reflect.jvm.internal.types.q.t(reader.getEventType(), "Expected text content or end tag, found: ");
                    return null;
            }
        }
        return sb.toString();
    }

    /**
     * Removes one value from a key. The key goes away when its last value does. Returns true only
     * if something was removed.
     */
    public static final boolean z(j0 map, Object key, Object value) {
        Object existing = map.g(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof k0) {
            k0 set = (k0) existing;
            boolean removed = set.l(value);
            if (removed && set.g()) {
                map.l(key);
            }
            return removed;
        }
        // A single stored value is matched with equals here, not by reference.
        if (existing.equals(value)) {
            map.l(key);
            return true;
        }
        return false;
    }

