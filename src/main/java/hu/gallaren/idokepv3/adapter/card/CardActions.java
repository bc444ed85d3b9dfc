/*
 * Empty interface extending CardCallbacks; it declares no members of its own.
 */
package hu.gallaren.idokepv3.adapter.card;

public interface CardActions extends CardCallbacks {
}
