package com.ixdatra.partners

/**
 * The consent a partner needs before it may start.
 */
interface ConsentConfig
