/*
 * Declares no members and, being final, cannot be subclassed.
 */
package hu.gallaren.idokep.data.repository;

public final class RepositoryHelper {}
