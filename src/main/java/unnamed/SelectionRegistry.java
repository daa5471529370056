package unnamed;

/**
 * Keeps track of selectable items.
 */
public interface SelectionRegistry {
    /**
     * Registers a selectable item.
     *
     * @param item item to be registered
     */
    void register(Selectable item);

    /**
     * Unregisters a selectable item.
     *
     * @param item item to be removed
     */
    void unregister(Selectable item);
}
