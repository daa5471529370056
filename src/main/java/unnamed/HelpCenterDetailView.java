/*
 * Display callbacks both help-center presenters drive: problem pages, post lists, one post's
 * detail, and errors.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HelpCenterDetailView extends BaseView {
    void showProblems(int page, List<HashMap<String, String>> problems);

    void showError(String error);

    void showPosts(List<Map<String, String>> posts);

    void showPostDetail(Map<String, Object> postDetail);
}
