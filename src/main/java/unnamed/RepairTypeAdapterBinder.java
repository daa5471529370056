/*
 * Callback the repair type adapter must implement. Unlike the other binders, it has no
 * initItemView step.
 */
package unnamed;

public interface RepairTypeAdapterBinder {

  void bindItem(RepairTypeViewHolders.RepairTypeViewHolder viewholder, int position);

}
