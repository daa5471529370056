/*
 * Delegate over a list; its item count is the list's size, or 0 when there is no list.
 */
package unnamed;

import java.util.List;

public class ListDelegate<T extends List<?>> extends BaseDelegate<T> {
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
