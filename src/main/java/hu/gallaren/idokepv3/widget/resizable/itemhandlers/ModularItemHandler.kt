/*
 * Fills the widget's modular slots with module views in the order returned by
 * ResizableItemOrdering. resourceId 0 places 1x1 modules on Dispatchers.Default, one per slot
 * counted by views.widthDp. Any other value places 2x1 modules in the caller's context, one per
 * slot counted by views.heightDp. For each slot, the wrapper id is found by resource name and
 * cleared, the module's freshly loaded views are added, and the module handler binds its data.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers

import android.content.Context
import android.content.res.Resources
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.widget.resizable.ResizableContentLoader
import hu.gallaren.idokepv3.widget.resizable.ResizableItemOrdering
import hu.gallaren.idokepv3.widget.resizable.ResizableRemoteViews
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Module1x1Handler
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Module1x1Type
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.Module2x1Content
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.Module2x1Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When resourceId is 0, items must hold only Module1x1Handler instances; otherwise it must hold
 * only Module2x1Handler instances. Each lookup casts every element it inspects.
 */
class ModularItemHandler(
    private val preferences: IdokepPreferences,
    private val items: List<Any>,
    private val resourceId: Byte,
): ResizableContentLoader {
    override suspend fun load(
        views: ResizableRemoteViews,
        context: Context,
        resources: Resources
    ) {
        if (resourceId == 0.toByte()) {
            withContext(Dispatchers.Default) {
                val orderedItems = ResizableItemOrdering.orderItems(Module1x1Type.values(), preferences)
                // Slot i takes orderedItems[i], so the ordered list needs at least widthDp
                // entries. For example, widthDp 3 fills modular_wrapper_1 to modular_wrapper_3
                // with the first three ordered types.
                for (i in 0..<views.widthDp) {
                    val wrapperId = resources.getIdentifier("modular_wrapper_" + (i + 1), "id", context.packageName)
                    (items.first { (it as Module1x1Handler).type == orderedItems[i] } as Module1x1Handler).let {
                        val loadedViews = it.load()
                        views.largeViews.removeAllViews(wrapperId)
                        views.largeViews.addView(wrapperId, loadedViews)
                        // 1x1 modules are bound against their own loaded views, not the whole
                        // large layout.
                        it.bindViews(loadedViews, views.scale, context, resources)
                    }
                }
            }
        } else {
            val orderedItems = ResizableItemOrdering.orderItems(Module2x1Content.values(), preferences)
            for (i in 0..<views.heightDp) {
                // This uses the same naming scheme with its own prefix, so row index 0 maps to
                // modular_wrapper_2_1.
                val wrapperId = context.resources.getIdentifier("modular_wrapper_2_" + (i + 1), "id", context.packageName)
                (items.first { (it as Module2x1Handler).type == orderedItems[i] } as Module2x1Handler).let {
                    views.largeViews.removeAllViews(wrapperId)
                    val loadedViews = it.load()
                    views.largeViews.addView(wrapperId, loadedViews)
                    // 2x1 modules are bound against the whole widget layout
                    it.bindViews(views.largeViews, views.scale, context, resources)
                }
            }
        }
    }
}
