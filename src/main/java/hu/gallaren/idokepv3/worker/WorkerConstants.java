/*
 * Empty final class with no fields, methods or declared constructors.
 */
package hu.gallaren.idokepv3.worker;

public final class WorkerConstants {}
