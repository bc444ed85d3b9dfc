/*
 * Empty interface extending CardContract2; it declares no members of its own.
 */
package hu.gallaren.idokepv3.adapter.card;

public interface CardContract extends CardContract2 {
}
