package unnamed;

/**
 * Marker for the views a BasePresenter drives.
 */
public interface BaseView {
}
