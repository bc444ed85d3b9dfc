package hu.gallaren.idokepv3;

/**
 * Four provider factories. Each stays null until assigned.
 */
public final class ViewModelFieldHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent {

    public ServiceProviderFactory viewModelA;

    public ServiceProviderFactory viewModelB;

    public ServiceProviderFactory viewModelC;

    public ServiceProviderFactory viewModelD;

    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        return java.util.Collections.emptyMap();
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
