/*
 * Callbacks the list presenter invokes on the main thread: one with the loaded CheckProblem list,
 * and one after a submit whose result code is "0".
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;

import java.util.List;

public abstract interface RoomProblemListView extends BaseView
{
  public abstract void showProblemList(List<CheckProblem> problemList);

  public abstract void showSubmitSuccess();
}
