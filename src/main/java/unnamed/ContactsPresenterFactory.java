/*
 * Builds a new ContactsPresenter on every get() call, with no caching: the ApiService from the
 * provider goes into the constructor, then members injection runs on the finished instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory<ContactsPresenter> {
  private final MembersInjector<ContactsPresenter> membersInjector;
  private final Provider<ApiService> provider;

  public ContactsPresenterFactory(
      MembersInjector<ContactsPresenter> membersInjector,
      Provider<ApiService> provider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ContactsPresenter get() {
    return createInstance();
  }

  public static Factory<ContactsPresenter> create(
      MembersInjector<ContactsPresenter> membersInjector,
      Provider<ApiService> provider) {
    return new ContactsPresenterFactory(membersInjector, provider);
  }

  public ContactsPresenter createInstance() {
    ContactsPresenter instance = new ContactsPresenter(provider.get());
    // Members injection comes after construction because it needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
