package unnamed;

import java.io.Serializable;

/**
 * Marks the rows of the device inspection detail list; the delegates tell them apart with instanceof.
 */
public interface InspectionListItem extends Serializable {
}
