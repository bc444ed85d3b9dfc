package hu.gallaren.idokepv3.fragment;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.fragment.tablet.NewsTabletFragment;
import hu.gallaren.idokepv3.utils.TimeMapDialog;
import hu.gallaren.idokepv3.view.recyclerview.DividerDecoration;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingFileSystem;
import okio.Path;

// Shared function object; kind selects which body runs on the target.
public final class DispatchFunction implements Function1 {
    public final byte kind;
    public final Object target;

    public DispatchFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Cases 0–2 act only by side effect and return Unit; every other case returns its own result.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        Object obj2 = this.target;
        // Any kind outside 0–10 falls to the default branch. Kind and target type must match, or
        // the casts throw ClassCastException.
        switch (b) {
            case 0:
                NewsFragment newsFragment = (NewsFragment) obj2;
                Boolean bool = (Boolean) obj;
                RecyclerView recyclerView = newsFragment.recyclerView;
                // The divider is added only while the list exists.
                if (recyclerView != null) {
                    // The night flag picks the divider color: true gives divider_night, false
                    // gives divider_dark.
                    recyclerView.addItemDecoration(new DividerDecoration(1, newsFragment.context.getColor(bool.booleanValue() ? ColorResources.divider_night : ColorResources.divider_dark)));
                }
                break;
            case 1:
                NewsTabletFragment newsTabletFragment = (NewsTabletFragment) obj2;
                Boolean bool2 = (Boolean) obj;
                newsTabletFragment.recyclerView.addItemDecoration(new DividerDecoration(1, newsTabletFragment.context.getColor(bool2.booleanValue() ? ColorResources.divider_night : ColorResources.divider_dark)));
                break;
            case 2:
                TimeMapDialog timeMapDialog = (TimeMapDialog) obj2;
                Throwable throwable = (Throwable) obj;
                // On error the button is shown again (0 = VISIBLE), the progress bar is hidden (8
                // = GONE) and a long toast appears (1 = LENGTH_LONG); the throwable is not read.
                com.google.android.datatransport.runtime.h binding = timeMapDialog.binding4;
                ((Button) binding.h).setVisibility(0);
                ((ProgressBar) binding.g).setVisibility(8);
                Toast.makeText(timeMapDialog.context, StringResources.sight_report_error, 1).show();
                break;
            case 3:
                // The identity check prints "(this Collection)" instead of recursing when the
                // collection contains itself.
                return obj == ((kotlin.collections.AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 4:
                kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) obj2;
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The same self-reference guard applies to keys and values, giving "key=value" for
                // one entry.
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            case 5:
                return ((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.m) obj2).c(((Integer) obj).intValue());
            case 6:
                return ObjectSerializer.b((ObjectSerializer) obj2, (ClassSerialDescriptorBuilder) obj);
            case 7:
                return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) obj2, ((Integer) obj).intValue());
            case 8:
                return TripleSerializer.a((TripleSerializer) obj2, (ClassSerialDescriptorBuilder) obj);
            case 9:
                return SerializersModuleCollector.a((KSerializer) obj2, (List) obj);
            case 10:
                return DiskLruCache.a((DiskLruCache) obj2, (IOException) obj);
            default:
                return ForwardingFileSystem.a((ForwardingFileSystem) obj2, (Path) obj);
        }
        return unit;
    }
}
