/*
 * Declares an empty package-private interface with no members to implement.
 */
package hu.gallaren.idokepv3.adapter.card;

interface CardContract2 {
}
