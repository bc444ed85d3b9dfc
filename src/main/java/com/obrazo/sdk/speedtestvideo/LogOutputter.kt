/*
 * Declares an empty log output contract together with its nested Impl implementation.
 */
package com.obrazo.sdk.speedtestvideo

interface LogOutputter {

    class Impl : LogOutputter

}
