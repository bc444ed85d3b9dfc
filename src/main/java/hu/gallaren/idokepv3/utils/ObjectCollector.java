/*
 * Wraps a public ArrayList that callers fill with add and addAll. addAll spreads arrays,
 * collections, iterables and iterators element by element. getInstance gives a lazily created
 * shared collector.
 */
package hu.gallaren.idokepv3.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ObjectCollector {
    /**
     * Set lazily by getInstance; being public, it can also be replaced directly.
     */
    public static ObjectCollector instance;
    /**
     * Null after the no-argument constructor until it is assigned, so calling add on such an
     * object throws NullPointerException.
     */
    public ArrayList<Object> object;

    /**
     * Both branches create the same empty list, so kind does not change the result.
     */
    public ObjectCollector(byte kind) {
        switch (kind) {
            case 2:
                this.object = new ArrayList<>();
                return;
            default:
                this.object = new ArrayList<>();
                return;
        }
    }

    public ObjectCollector(int i) {
        // i is the initial capacity; a negative value makes ArrayList throw
        // IllegalArgumentException.
        this.object = new ArrayList<>(i);
    }

    public static ObjectCollector getInstance() {
        // The check and creation run under the class lock, so concurrent first calls build one
        // instance. It sets the list that the no-argument constructor leaves null.
        synchronized (ObjectCollector.class) {
            if (instance == null) {
                ObjectCollector objectCollector = new ObjectCollector();
                objectCollector.object = new ArrayList<>();
                instance = objectCollector;
            }
        }
        return instance;
    }

    public void add(Object obj) {
        this.object.add(obj);
    }

    // Spreads an array, collection, iterable or iterator into the list
    public void addAll(Object obj) {
        ArrayList<Object> list = this.object;
        // A null argument adds nothing and raises no error.
        if (obj == null) {
            return;
        }
        // Object[] matches only arrays of references, so a primitive array such as int[] falls
        // through to the exception.
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                // Grows the backing array once before the copy instead of repeatedly during it.
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
            return;
        }
        // Collection is tested before Iterable so the bulk addAll is used; both paths add the same
        // elements in order.
        if (obj instanceof Collection) {
            list.addAll((Collection<?>) obj);
            return;
        }
        if (obj instanceof Iterable) {
            for (Object item : (Iterable<?>) obj) {
                list.add(item);
            }
            return;
        }
        // Anything else, for example a String or a Map, is rejected with an
        // UnsupportedOperationException that names its class.
        if (!(obj instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
        }
        // The iterator is consumed; afterwards hasNext returns false.
        Iterator<?> iterator = (Iterator<?>) obj;
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
    }

    public ObjectCollector() {
    }
}
