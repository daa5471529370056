package unnamed;

/**
 * An item whose selection state can be queried.
 */
public interface Selectable {

    /**
     * @return <code>true</code> if the item is selected.
     */
    boolean isSelected();
}
