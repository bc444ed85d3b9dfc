/*
 * Pairs a product's name with its version string as plain value data.
 */
package com.ixdatra

data class ProductInfo(val name: String, val version: String)
