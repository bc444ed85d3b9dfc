package hu.gallaren.idokepv3;

/**
 * Four provider factories. Each stays null until assigned.
 */
public final class ViewModelFieldHolder implements dagger.hilt.android.internal.lifecycle.e, dagger.hilt.internal.a {

    public ServiceProviderFactory viewModelA;

    public ServiceProviderFactory viewModelB;

    public ServiceProviderFactory viewModelC;

    public ServiceProviderFactory viewModelD;
}
