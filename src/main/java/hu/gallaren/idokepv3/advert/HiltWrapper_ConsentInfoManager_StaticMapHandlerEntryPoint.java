/*
 * Hilt wrapper for the entry point ConsentInfoManager uses to fetch its dependencies.
 */
package hu.gallaren.idokepv3.advert;

public interface HiltWrapper_ConsentInfoManager_StaticMapHandlerEntryPoint
    extends ConsentInfoManager.StaticMapHandlerEntryPoint {}
