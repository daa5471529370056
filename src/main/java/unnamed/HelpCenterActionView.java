/*
 * Callbacks a help-center screen implements for user, paging and post data and for loading state.
 */
package unnamed;

public interface HelpCenterActionView {
    void showUserInfo(String familyName, String familyToken);

    void showPageInfo(int pageSize, int currentPage, String url);

    void showPost(long post);

    void showLoading();

    void hideLoading();
}
