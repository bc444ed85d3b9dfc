/*
 * Each case number casts obj2 to the receiver type that case needs and obj to its argument, then
 * returns the result of one helper call. Cases 3 and 4 build element and entry text for
 * collections and maps, and the rest forward to library helpers.
 */
package hu.gallaren.idokepv3.fragment;

import java.io.IOException;
import java.util.List;
import java.util.Map;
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

            /**
             * obj is one element and obj2 the collection that holds it.
             */
            case 3:
                // The identity check prints "(this Collection)" instead of recursing when the
                // collection contains itself.
                return obj == ((kotlin.collections.AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            /**
             * obj is one entry of the map in obj2. An entry whose key is the map itself gives
             * "(this Map)=" followed by the value's text.
             */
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
            /**
             * obj is unboxed to an int, so a null obj throws NullPointerException before c is
             * reached.
             */
            case 5:
                return ((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.m) obj2).c(((Integer) obj).intValue());
            case 6:
                return ObjectSerializer.b((ObjectSerializer) obj2, (ClassSerialDescriptorBuilder) obj);
            /**
             * Case 7 likewise unboxes obj as the int passed along with the descriptor.
             */
            case 7:
                return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) obj2, ((Integer) obj).intValue());
            case 8:
                return TripleSerializer.a((TripleSerializer) obj2, (ClassSerialDescriptorBuilder) obj);
            case 9:
                return SerializersModuleCollector.a((KSerializer) obj2, (List) obj);
            case 10:
                return DiskLruCache.a((DiskLruCache) obj2, (IOException) obj);
            /**
             * Every case number not listed, including any above 10, reaches here, so obj2 must
             * then be a ForwardingFileSystem or the cast throws ClassCastException.
             */
            default:
                return ForwardingFileSystem.a((ForwardingFileSystem) obj2, (Path) obj);
