/*
 * Empty interface; LoginFragment.injectFields casts its generated component through this type.
 */
package hu.gallaren.idokepv3.fragment;

public interface InjectableFragment {
}
