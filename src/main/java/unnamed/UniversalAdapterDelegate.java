package unnamed;

/**
 * Delegate that claims every item at every position, whatever the item's type.
 */
public abstract class UniversalAdapterDelegate<T> extends AdapterDelegate<T> {
    @Override
    protected final boolean isForViewType(Object item, int position) {
        return true;
    }
}
