/*
 * Hilt wrapper that exposes the AdvertDecisionChain entry point and adds no members of its own.
 */
package hu.gallaren.idokepv3.advert;

public interface HiltWrapper_AdvertDecisionChain_AdvertDecisionChainEntryPoint
    extends AdvertDecisionChain.AdvertDecisionChainEntryPoint {}
