/*
 * Empty view contract for AddressBookPresenter that adds nothing to BaseView.
 */
package unnamed;

public interface AddressBookView extends BaseView {
}
