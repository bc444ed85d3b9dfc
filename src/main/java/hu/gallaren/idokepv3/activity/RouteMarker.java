package hu.gallaren.idokepv3.activity;

/**
 * An empty marker interface. It declares no methods and imposes no obligations.
 */
public interface RouteMarker {
}
