/*
 * Callbacks the detail presenter calls on the main thread: one with the loaded problem, and one
 * after a submit whose result code is "0".
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;

public abstract interface RoomProblemDetailView extends BaseView
{
  public abstract void showProblemDetail(CheckProblem problem);

  public abstract void showSubmitSuccess();
}
