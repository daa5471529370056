/*
 * Dagger module that keeps the Activity passed to its constructor and declares no provider
 * methods.
 */
package unnamed;

import android.app.Activity;

import dagger.Module;

@Module
public class ActivityModule {

	private Activity activity;

	public ActivityModule(Activity activity) {
		this.activity = activity;
	}

}
