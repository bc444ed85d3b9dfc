// Piece of com.google.firebase.b (StoryUiHelpers.kt): the R8-merged top-level functions of the file facade that nothing in
// this program calls (A, B, C, a and j to z: bundle, window, ExoPlayer, Firebase components, pager and Kotlin reflection
// helpers under R8 names that no file holds). Moved here unchanged; StoryUiHelpers.kt keeps the story screen's composables.
@file:JvmName("b")

package com.google.firebase
import android.content.Context
import android.os.Build
import android.os.Bundle
import java.io.File
import java.util.Arrays
import java.util.regex.Matcher
import kotlin.math.max
import kotlin.math.min

fun A(bundle: Bundle): Map<String, Any?> =
    buildMap(bundle.size()) {
        for (key in bundle.keySet()) {
            // Values are put as stored, including null ones. The map is pre-sized to the bundle's
            // entry count.
            put(key, bundle.get(key))
        }
    }

fun B(activity: Activity, value: Int): Int =
    (value * activity.resources.displayMetrics.density + 0.5f).toInt()

fun C(activity: Activity): Int =
    B(activity, activity.resources.configuration.screenHeightDp)

/** Packs two floats into one long, the first into the high 32 bits. */
fun a(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // toLong() sign-extends, so a negative raw pattern would fill the high half with ones unless
    // masked. For example, -1f has raw bits 0xBF800000, which becomes 0xFFFFFFFFBF800000 before
    // the mask.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Checks for a RIFF or RF64 container holding WAVE data. */
fun j(input: com.google.android.exoplayer2.extractor.k): Boolean {
    val scratch = com.google.android.exoplayer2.util.r(8)
    val chunkId = androidx.media3.exoplayer.upstream.i.d(input, scratch).a
    // "RIFF" and "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    input.a(0, 4, scratch.a)
    scratch.G(0)
    // "WAVE"
    if (scratch.h() != 1463899717) {
        com.google.android.exoplayer2.util.a.p()
        return false
    }
    return true
}

fun k(value: Long, message: String) {
    // Zero passes the check. A negative value throws IllegalStateException carrying message.
    check(value >= 0L) { message }
}

fun l(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        // When both values are equal, only size is named. For example, l(0, 0) reports "size 0
        // must be greater than zero."
        if (size != step) {
            "Both size $size and step $step must be greater than zero."
        } else {
            "size $size must be greater than zero."
        }
    }
}

fun m(context: Context, fileName: String): File =
    File(context.applicationContext.filesDir, "datastore/$fileName")

/** Sorts the components topologically and fails on duplicate providers or dependency cycles. */
fun n(components: ArrayList<com.google.firebase.components.b<*>>) {
    val dependencyGraph =
        HashMap<com.google.firebase.components.i, MutableSet<com.google.firebase.components.h>>(components.size)
    for (component in components) {
        // Each component yields one node that is shared by all its interfaces, so allNodes holds
        // one node per component.
        val node = com.google.firebase.components.h(component)
        for (anInterface in component.b) {
            val isValue = component.e
            val key = com.google.firebase.components.i(anInterface, isValue)
            if (!dependencyGraph.containsKey(key)) {
                dependencyGraph[key] = HashSet()
            }
            val nodes = dependencyGraph[key]!!
            // Only keys built with component.e true may collect several nodes. A second provider
            // for any other key passes the message and returns.
            if (nodes.isNotEmpty() && !isValue) {
                org.chromium.net.impl.i.c("Multiple components provide ", anInterface, ".")
                return
            }
            nodes.add(node)
        }
    }

    for (nodes in dependencyGraph.values) {
        for (node in nodes) {
            for (dependency in node.a.c) {
                // Only direct injections take part in the ordering; type 2 is a set dependency
                if (dependency.c == 0) {
                    val dependencyNodes =
                        dependencyGraph[com.google.firebase.components.i(dependency.a, dependency.b == 2)]
                            ?: continue
                    for (dependencyNode in dependencyNodes) {
                        // The edge is recorded on both nodes so that removing a node later can
                        // update its neighbours.
                        node.b.add(dependencyNode)
                        dependencyNode.c.add(node)
                    }
                }
            }
        }
    }

    val allNodes = HashSet<com.google.firebase.components.h>()
    for (nodes in dependencyGraph.values) {
        allNodes.addAll(nodes)
    }

    val roots = HashSet<com.google.firebase.components.h>()
    for (node in allNodes) {
        // Nodes whose c set is empty start the ordering.
        if (node.c.isEmpty()) {
            roots.add(node)
        }
    }

    var processedCount = 0
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processedCount++
        for (dependency in node.b) {
            // A neighbour becomes a root once every node in its c set has been removed.
            dependency.c.remove(node)
            if (dependency.c.isEmpty()) {
                roots.add(dependency)
            }
        }
    }

    // When every component was taken off as a root, no cycle remains.
    if (processedCount == components.size) {
        return
    }

    val componentsInCycle = ArrayList<Any?>()
    for (node in allNodes) {
        // Nodes that still have entries in both sets after the pass are the ones listed in the
        // exception.
        if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
            componentsInCycle.add(node.a)
        }
    }
    throw com.google.firebase.components.k(
        "Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray())
    )
}

fun o(
    matcher: Matcher,
    from: Int,
    input: CharSequence
): kotlin.reflect.jvm.internal.impl.serialization.deserialization.v? {
    // Matcher.find(int) resets the matcher and searches from that index. It returns null when
    // there is no further match.
    if (!matcher.find(from)) {
        return null
    }
    return kotlin.reflect.jvm.internal.impl.serialization.deserialization.v(matcher, input)
}

fun p(
    scopes: Iterable<kotlin.reflect.jvm.internal.impl.resolve.scopes.s>
): HashSet<kotlin.reflect.jvm.internal.impl.name.k>? {
    val result = HashSet<kotlin.reflect.jvm.internal.impl.name.k>()
    for (scope in scopes) {
        // One scope returning null makes the whole result null and discards the names gathered so
        // far. No scopes gives an empty set.
        val names = scope.e() ?: return null
        result.addAll(names)
    }
    return result
}

fun q(bundle: Bundle, key: String): Int {
    // The missing-key default doubles as the first probe.
    val value = bundle.getInt(key, Int.MIN_VALUE)
    // A stored Int.MIN_VALUE is told apart from a missing key by a second lookup
    if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        com.google.firebase.crashlytics.internal.model.b2.o(key)
    }
    return value
}

/** Returns the viewport size along the main axis of the pager. */
fun r(layoutInfo: androidx.compose.foundation.pager.z): Int =
    (if (layoutInfo.e == androidx.compose.foundation.gestures.l1.Vertical) {
        // Vertical pagers take the low 32 bits of the packed value and other pagers take the high
        // 32 bits.
        layoutInfo.i() and 0xffffffffL
    } else {
        layoutInfo.i() shr 32
    }).toInt()

fun s(name: kotlin.reflect.jvm.internal.impl.name.k): List<kotlin.reflect.jvm.internal.impl.name.k> {
    val identifier = name.b()
    if (!identifier.startsWith("get") && !identifier.startsWith("is")) {
        if (identifier.startsWith("set")) {
            // A setter gives two candidates. For example, setFoo gives foo and isFoo.
            return listOfNotNull(
                w(name, "set"),
                w(name, "set", addPrefix = "is")
            )
        }
        @Suppress("UNCHECKED_CAST")
        val names = kotlin.reflect.jvm.internal.impl.load.java.h.b[name] as List<kotlin.reflect.jvm.internal.impl.name.k>?
        return names ?: emptyList()
    }
    // A getter or "is" method gives one candidate. getFoo gives foo, while isFoo is returned
    // unchanged.
    return listOfNotNull(w(name, "get") ?: w(name, "is", removePrefix = false))
}

fun t(bundle: Bundle, key: String): ArrayList<Bundle> {
    val parcelableClass = Bundle::class.java
    // From API 34 the typed getter is used, and older versions fall back to the deprecated untyped
    // one.
    val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
        androidx.appcompat.app.r.g(bundle, key, parcelableClass)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList(key)
    }
    // A missing or null list passes the key to b2.o.
    return list ?: com.google.firebase.crashlytics.internal.model.b2.o(key)
}

fun u(value: Double, from: Int, until: Int): Boolean {
    // The range is half-open, so u(5.0, 0, 5) is false and u(0.0, 0, 5) is true.
    return value >= from && value < until
}

@Suppress("DEPRECATION")
fun v(bundle: Bundle, key: String): Boolean {
    // This is true only for a key that is present and mapped to null. An absent key gives false.
    return bundle.containsKey(key) && bundle.get(key) == null
}

/** Derives a property name from an accessor method name with the given prefix. */
fun w(
    methodName: kotlin.reflect.jvm.internal.impl.name.k,
    prefix: String,
    addPrefix: String? = null,
    removePrefix: Boolean = true,
): kotlin.reflect.jvm.internal.impl.name.k? {
    if (methodName.b) return null
    val identifier = methodName.c()
    // The name must be longer than the prefix, so "get" alone is rejected.
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    // A lower-case letter right after the prefix means the prefix is part of a word. For example,
    // "getaway" gives no property.
    if (identifier[prefix.length] in 'a'..'z') return null

    if (addPrefix != null) {
        return kotlin.reflect.jvm.internal.impl.name.k.e(addPrefix + identifier.removePrefix(prefix))
    }

    if (!removePrefix) return methodName

    var body = identifier.removePrefix(prefix)
    // Lower-cases a leading run of capitals, leaving the last one if a lower-case letter follows
    if (body.isNotEmpty() && com.bumptech.glide.g.i(0, body)) {
        if (body.length != 1 && com.bumptech.glide.g.i(1, body)) {
            val firstLowerIndex = body.indices.firstOrNull { !com.bumptech.glide.g.i(it, body) }
            body = if (firstLowerIndex != null) {
                // The character just before the first index where g.i fails stays with the tail.
                val upperPartEnd = firstLowerIndex - 1
                com.bumptech.glide.g.q(body.substring(0, upperPartEnd)) + body.substring(upperPartEnd)
            } else {
                com.bumptech.glide.g.q(body)
            }
        } else {
            val first = body[0]
            // Only ASCII A to Z is lowered here. For example, "Foo" becomes "foo".
            if (first in 'A'..'Z') {
                body = first.lowercaseChar() + body.substring(1)
            }
        }
    }

    // A derived body is returned only if k.f accepts it, otherwise null.
    return if (kotlin.reflect.jvm.internal.impl.name.k.f(body)) {
        kotlin.reflect.jvm.internal.impl.name.k.e(body)
    } else {
        null
    }
}

/** Searches beyond the visible bounds of a pager in the given focus direction. */
fun x(
    focusTarget: androidx.compose.ui.focus.w,
    direction: Int,
    block: (Any) -> Any?
): Any? {
    if (!focusTarget.a.n) {
        androidx.compose.ui.internal.a.b("visitAncestors called on an unattached node")
    }
    var node: androidx.compose.ui.l? = focusTarget.a.e
    var layoutNode: androidx.compose.ui.node.f0? = androidx.compose.ui.node.i.t(focusTarget)
    var ancestor: androidx.compose.ui.l? = null

    search@ while (layoutNode != null) {
        // 0x400 is the node kind mask of focus targets
        if (((layoutNode.E.g as androidx.compose.ui.l).d and 0x400) != 0) {
            while (node != null) {
                if ((node.c and 0x400) != 0) {
                    var current: androidx.compose.ui.l? = node
                    var stack: androidx.compose.runtime.collection.e<androidx.compose.ui.l>? = null
                    while (current != null) {
                        if (current is androidx.compose.ui.focus.w) {
                            ancestor = current
                            break@search
                        }
                        if ((current.c and 0x400) != 0 && current is androidx.compose.ui.node.h) {
                            var child = current.p
                            var matches = 0
                            while (child != null) {
                                if ((child.c and 0x400) != 0) {
                                    matches++
                                    if (matches == 1) {
                                        current = child
                                    } else {
                                        if (stack == null) {
                                            stack = androidx.compose.runtime.collection.e(
                                                arrayOfNulls<androidx.compose.ui.l>(16)
                                            )
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.f
                            }
                            // With exactly one matching child, the walk descends into it without
                            // touching the stack.
                            if (matches == 1) {
                                continue
                            }
                        }
                        current = androidx.compose.ui.node.i.q(stack)
                    }
                }
                node = node.e
            }
        }
        layoutNode = layoutNode.s()
        node = layoutNode?.E?.f as androidx.compose.ui.node.h2?
    }

    val focusAncestor = ancestor as androidx.compose.ui.focus.w?
    if (focusAncestor != null && focusAncestor.B0() == focusTarget.B0()) {
        return null
    }
    val beyondBounds = focusTarget.B0() ?: return null

    // Focus direction (next 1, previous 2, left 3, right 4, up 5, down 6)
    // to layout direction (before 1, after 2, left 3, right 4, above 5, below 6)
    val layoutDirection = when (direction) {
        5 -> 5
        6 -> 6
        3 -> 3
        4 -> 4
        1 -> 2
        2 -> 1
        else -> {
            androidx.navigation.r0.i("Unsupported direction for beyond bounds layout")
            return null
        }
    }

    if (beyondBounds.o.a.o() > 0 && beyondBounds.o.a.m().a.isNotEmpty() && beyondBounds.n) {
        // start is clamped to the range 0 to count - 1.
        val start = if (beyondBounds.y0(layoutDirection)) {
            val state = beyondBounds.o.a
            min(state.o() - 1, (state.m().a.last() as androidx.compose.foundation.pager.k).a)
        } else {
            max(0, beyondBounds.o.a.e)
        }

        val interval = kotlin.jvm.internal.k0()
        val initial = androidx.compose.foundation.lazy.layout.n(start, start)
        beyondBounds.p.a.b(initial)
        interval.a = initial

        var visiblePages = 1
        val state = beyondBounds.o.a
        if (state.m().a.size == 0) {
            visiblePages = 0
        } else {
            // This counts how many whole pages fit in the viewport, with at least 1, or 0 when no
            // items are visible. For example, a 1000 px viewport with a pageSizeWithSpacing of 300
            // gives 3.
            val viewportSize = r(state.m())
            val pageSizeWithSpacing = state.m().b + state.m().c
            if (pageSizeWithSpacing != 0) {
                val pages = viewportSize / pageSizeWithSpacing
                if (pages >= 1) {
                    visiblePages = pages
                }
            }
        }
        // The search grows by at most twice the visible pages, capped by o(). With 3 visible pages
        // and 10 pages in total, the limit is 6.
        val limit = min(visiblePages * 2, beyondBounds.o.a.o())

        var result: Any? = null
        var extensions = 0
        // The loop stops on the first non-null result, when x0 refuses, or when the limit is
        // reached.
        while (result == null &&
            beyondBounds.x0(interval.a as androidx.compose.foundation.lazy.layout.n, layoutDirection) &&
            extensions < limit
        ) {
            val current = interval.a as androidx.compose.foundation.lazy.layout.n
            var intervalStart = current.a
            var intervalEnd = current.b
            // Each step extends the interval by one page, at the end in the after direction and at
            // the start otherwise.
            if (beyondBounds.y0(layoutDirection)) {
                intervalEnd++
            } else {
                intervalStart--
            }
            val extended = androidx.compose.foundation.lazy.layout.n(intervalStart, intervalEnd)
            beyondBounds.p.a.b(extended)
            beyondBounds.p.a.j(interval.a as androidx.compose.foundation.lazy.layout.n)
            interval.a = extended
            extensions++
            androidx.compose.ui.node.i.t(beyondBounds).k()
            result = block(androidx.compose.foundation.lazy.layout.t(beyondBounds, interval, layoutDirection))
        }

        // The last interval is removed whether or not a result was found.
        beyondBounds.p.a.j(interval.a as androidx.compose.foundation.lazy.layout.n)
        androidx.compose.ui.node.i.t(beyondBounds).k()
        return result
    }
    // With no pages, no visible items or n false, block runs directly with u.r.
    return block(androidx.compose.foundation.lazy.layout.u.r)
}

/** Skips chunks until the one with the given id is found. */
@Throws(com.google.android.exoplayer2.b1::class)
fun y(
    chunkId: Int,
    input: com.google.android.exoplayer2.extractor.k,
    scratch: com.google.android.exoplayer2.util.r
): androidx.media3.exoplayer.upstream.i {
    var chunkHeader = androidx.media3.exoplayer.upstream.i.d(input, scratch)
    while (chunkHeader.a != chunkId) {
        com.google.android.exoplayer2.util.a.M()
        // The 8L makes the sum a Long, so a size near Int.MAX_VALUE reaches the check instead of
        // wrapping. For example, a size of 100 skips 108 bytes.
        val bytesToSkip = chunkHeader.b + 8L
        if (bytesToSkip > Int.MAX_VALUE) {
            throw com.google.android.exoplayer2.b1.c(
                "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.a
            )
        }
        input.o(bytesToSkip.toInt())
        chunkHeader = androidx.media3.exoplayer.upstream.i.d(input, scratch)
    }
    return chunkHeader
}

fun z(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.b0): kotlin.reflect.jvm.internal.x2? {
    val jClass = kotlin.reflect.jvm.internal.w5.q(descriptor)
    val kClass = (if (jClass != null) kotlin.jvm.internal.l0.a.b(jClass) else null)
        as kotlin.reflect.jvm.internal.x2?
    if (kClass != null) {
        return kClass
    }
    // An unresolved container passes the descriptor's g() to f7.q and gives null.
    com.belrario.crowd.internal.f7.q(descriptor.g(), "Type parameter container is not resolved: ")
    return null
}

