/*
 * Empty class with no members; UserAgentInterceptor only keeps one static instance.
 */
package hu.gallaren.idokep.data.remote.interceptor;

public final class UserAgentInterceptorCompanion {
}
