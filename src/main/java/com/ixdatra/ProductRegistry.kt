package com.ixdatra

import android.content.Context
import android.content.pm.PackageManager
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.extensions.getCompatApplicationInfo
import com.ixdatra.products.ProductSdk

object ProductRegistry {
    private val loadedFlag = AtomicFlag()
    private var products = emptyList<ProductSdk>()

    private fun findProductClassNames(context: Context): List<String> {
        // Any failure, including a null metaData bundle, gives an empty list.
        return runCatching {

            // Get the application metadata.
            val metadata = context.packageManager.getCompatApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData

            // Return only keys whose values indicate that they are products.
            metadata
                .keySet()
                .filter { key ->
                    metadata.getCompatValue(key) == "ixdatra-product"
                }

        }.getOrDefault(emptyList())
    }

    /**
     * Find and load the products.
     *
     * This should only happen once during the lifetime of the application.
     */
    fun loadProducts(context: Context) {

        // The flag is claimed before loading starts, so later calls return at once, even while the
        // first is still loading.
        val wasLoadedBefore = !loadedFlag.set()
        if (wasLoadedBefore) {
            return
        }

        // Find the names of the classes that are the product references.
        val productClassNames = findProductClassNames(context).distinct()

        // Resolve the product classes.
        val productClasses = productClassNames.mapNotNull { className ->
            runCatching { Class.forName(className) }.getOrNull()
        }

        // Get the instance field which is each product class's singleton reference.
        val loadedProducts = productClasses.mapNotNull { clazz ->
            runCatching { clazz.getField("INSTANCE").get(null) as ProductSdk }.getOrNull()
        }

        // Log the products that were loaded.
        loadedProducts.forEach {
            IxdatraLog.i("${it.name} SDK - Version ${it.version}")
        }

        // Assigned once after loading, so readers see either the empty list or the full list.
        products = loadedProducts
    }

    /**
     * Get the products that were found via reflection.
     */
    val Products get() = products
}
