/*
 * Dagger module that provides the Application, also as a Context. It also provides one shared
 * Cache built with the default config and one shared PropertyApi created by ServiceGenerator.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    protected final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    Context provideContext() {
        // Returns the application itself, so an injected Context stays valid for the app's whole
        // life and not for an activity's.
        return application;
    }

    @Provides
    @Singleton
    Cache provideCache() {
        return new Cache(CacheConfig.DEFAULT);
    }

    @Provides
    @Singleton
    PropertyApi provideAppService() {
        return ServiceGenerator.createService(PropertyApi.class);
    }

}
