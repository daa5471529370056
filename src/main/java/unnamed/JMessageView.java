/*
 * Callbacks JMessagePresenter makes on the main thread to show messages, end loading, set the
 * paging state and redraw the list.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.JMessageData;

import java.util.List;

/**
 * MVP之后回调View
 */
public interface JMessageView extends BaseView {
    void showJMessages(List<JMessageData> jMessageDatas);

    void hideLoading();

    void showNoMoreData();

    void showLoadMore();

    void refreshList();
}
