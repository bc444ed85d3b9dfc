package hu.gallaren.idokep.data.repository.location.model;

/**
 * Declares no methods, so it constrains nothing about implementers.
 */
public interface UserCurrentLocationState {
}
