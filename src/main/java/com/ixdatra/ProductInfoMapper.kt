package com.ixdatra

import com.ixdatra.products.ProductSdk

object ProductInfoMapper {

    /**
     * Maps a product to a [ProductInfo].
     */
    fun createProductInfo(product: ProductSdk): ProductInfo {
        // Only name and version are copied into the result.
        return ProductInfo(
            name = product.name,
            version = product.version
        )
    }
}
