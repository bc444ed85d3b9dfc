/*
 * Built anew by ActivityComponentImpl's view-model builder on each build call. Hilt's view-model
 * factory reads getHiltViewModelMap to find the provider for a requested class. The four providers
 * are created in the constructor, so every holder has its own.
 */
package hu.gallaren.idokepv3;

/**
 * View-model component: four provider factories on the view-model branch of
 * ServiceProviderFactory (indexes 0 to 3), one per view model that Hilt builds.
 */
public final class ViewModelFieldHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent {

    public ServiceProviderFactory viewModelA;

    public ServiceProviderFactory viewModelB;

    public ServiceProviderFactory viewModelC;

    public ServiceProviderFactory viewModelD;

    public ViewModelFieldHolder(ApplicationComponentImpl2 component) {
        viewModelA = new ServiceProviderFactory(component, 0, (byte) 1);
        viewModelB = new ServiceProviderFactory(component, 1, (byte) 1);
        viewModelC = new ServiceProviderFactory(component, 2, (byte) 1);
        viewModelD = new ServiceProviderFactory(component, 3, (byte) 1);
    }

    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The raw Map cast skips the compile-time check that the values are ViewModel providers;
        // the keys match ActivityComponentImpl.getViewModelKeys.
        return (java.util.Map) com.google.common.collect.ImmutableMap.of(
                hu.gallaren.idokep.feature.clothes.ClothesViewModel.class, viewModelA,
                hu.gallaren.idokepv3.wizard.pages.DataDownloadViewModel.class, viewModelB,
                hu.gallaren.idokep.feature.story.ui.StoryViewModel.class, viewModelC,
                hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel.class, viewModelD);
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model here is created through the assisted path.
        return java.util.Collections.emptyMap();
    }
}
