package com.pelmelix.m2sdk.business.models

/**
 * A mobile network signal record.
 */
open class MNSI(val id: Int)
