package unnamed;

/**
 * Told what a selection dialog's user picked; null when nothing was picked.
 */
public interface SelectCallback<T> {
    void onSelected(T item);
}
