/*
 * Injects a community selection fragment. Its BaseFragment members go through the base injector,
 * then the dataManager field is set from a preferences provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.gd.GdCommunitySelectFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdCommunitySelectFragmentInjector
    implements MembersInjector<GdCommunitySelectFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<PropertyPreferences> dataProvider;

  public GdCommunitySelectFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<PropertyPreferences> dataProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(GdCommunitySelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so inherited fields are filled as well as the fragment's own.
    baseInjector.injectMembers(instance);

    instance.dataManager = dataProvider.get();
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<GdCommunitySelectFragment> create(
      MembersInjector<BaseFragment> baseInjector, Provider<PropertyPreferences> dataProvider) {
    return new GdCommunitySelectFragmentInjector(baseInjector, dataProvider);
  }
}
