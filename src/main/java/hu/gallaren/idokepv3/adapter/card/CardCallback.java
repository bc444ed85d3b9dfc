/*
 * Package-private marker interface with no members; nothing in it runs.
 */
package hu.gallaren.idokepv3.adapter.card;

interface CardCallback {
}
