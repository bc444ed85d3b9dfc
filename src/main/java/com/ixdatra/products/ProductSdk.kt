package com.ixdatra.products

/**
 * An Ixdatra product SDK, named in the app's manifest meta-data with the value "ixdatra-product".
 */
interface ProductSdk {
    val name: String
    val version: String
}
