/*
 * Dagger factory that asks ApplicationModule for the Context on every get call. DaggerAppComponent
 * uses it without a ScopedProvider; the module returns the same application object each time
 * anyway.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final ApplicationModule applicationModule;

    public ContextFactory(ApplicationModule applicationModule) {
        // Checked only when assertions are on; otherwise a null module surfaces in provideContext.
        assert applicationModule != null;
        this.applicationModule = applicationModule;
    }

    public static Factory<Context> create(ApplicationModule applicationModule) {
        return new ContextFactory(applicationModule);
    }

    public Context provideContext() {
        Context provided = applicationModule.provideContext();
        // Enforces that the provider method never hands back null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    @Override
    public Context get() {
        return this.provideContext();
    }
}
