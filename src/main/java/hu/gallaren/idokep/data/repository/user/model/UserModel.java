/*
 * Abstract type declaring no members, so it cannot be instantiated directly.
 */
package hu.gallaren.idokep.data.repository.user.model;

public abstract class UserModel {
}
