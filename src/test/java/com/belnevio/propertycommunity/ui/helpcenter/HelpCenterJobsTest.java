package com.belnevio.propertycommunity.ui.helpcenter;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Comment;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Help centre, against the stand-in help desk, which checks each call's time and
 * signature: 13800000002 has no help-desk account until the login's service makes one;
 * 13800000001 has two tickets in the seed, 8002 solved and unrated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HelpCenterJobsTest {

    /** The account made at login and its token kept; FAQ and a post; feedback with an image in my tickets. */
    @Test
    public void accountFaqAndFeedback() throws Exception {
        HelpCenterActivity help = openHelp("13800000002", "654321");
        assertTrue(text(help).contains("如何重置密码？ | 离线数据如何同步？"));
        clickItem((RecyclerView) help.findViewById(R.id.recycler_view_help), 1);
        assertTrue(text(help).contains("在设置中进入离线同步，联网后点击同步。"));
        help.onBackPressed();
        settle();

        click(help, R.id.tv_help_feed_back);
        attach(help, R.id.rl_image_preview);
        type(help, R.id.content, "签到按钮无反应");
        submit(help, "HelpCenterFeedBackFragment");
        assertTrue(text(help).contains("提交成功") && fragment(help, "HelpCenterFeedBackFragment") == null);

        click(help, R.id.tv_help_ticket);
        assertTrue(text(help).contains("尚未受理 | 签到按钮无反应"));
        List<Comment> thread = openTicket(help, 0);
        assertEquals("签到按钮无反应", thread.get(0).content);
        assertEquals(1, thread.get(0).mAttachmentList.size());
    }

    /** A reply with two images in a ticket's thread; rating the solved ticket, which opens at the top mark unrated. */
    @Test
    public void replyAndRate() throws Exception {
        HelpCenterActivity help = openHelp(PHONE, PASSWORD);
        click(help, R.id.tv_help_ticket);
        assertTrue(text(help), text(help).contains("已解决 | 无法上传照片") && text(help).contains("尚未受理 | 工单列表刷新慢"));
        openTicket(help, 0);
        assertTrue(text(help).contains("已修复，请更新后重试 | 客服小周"));
        // The server refuses an empty reply: the send button takes the next one.
        click(help, R.id.kf5_activity_feed_back_submit);
        assertTrue(help.findViewById(R.id.kf5_activity_feed_back_submit).isEnabled());
        click(help, R.id.kf5_activity_feed_back_choice_img);
        attach(help, R.id.kf5_activity_feed_back_select_img);
        attach(help, R.id.kf5_activity_feed_back_select_img);
        click(help, R.id.kf5_activity_feed_back_back_img);
        type(help, R.id.kf5_activity_feed_back_content, "更新后可以上传了");
        click(help, R.id.kf5_activity_feed_back_submit);

        click(help, R.id.tv_help_ticket_detail_rating);
        RadioGroup rating = fragment(help, "HelpCenterTicketDetailRatingFragment").getView().findViewById(R.id.rg_help_ticket_detail_rating);
        assertEquals(R.id.rb_help_ticket_detail_rating_05, rating.getCheckedRadioButtonId()); // unrated (0) opens at the top mark
        rating.check(R.id.rb_help_ticket_detail_rating_04);
        type(help, R.id.et_help_center_ticket_detail_rating_comment, "处理及时");
        submit(help, "HelpCenterTicketDetailRatingFragment");
        assertTrue(text(help).contains("评价成功"));

        help.onBackPressed();
        settle();
        List<Comment> thread = openTicket(help, 0);
        assertEquals("更新后可以上传了", thread.get(2).content);
        assertEquals(2, thread.get(2).mAttachmentList.size());
        assertEquals(4f, ((android.widget.RatingBar) help.findViewById(R.id.rt_help_center_ticket_ratingBar)).getRating(), 0f);
    }

    /** Six images a reply at most; an empty reply and empty feedback are not taken. */
    @Test
    public void limits() throws Exception {
        HelpCenterActivity help = openHelp(PHONE, PASSWORD);
        click(help, R.id.tv_help_ticket);
        openTicket(help, 1);
        click(help, R.id.kf5_activity_feed_back_choice_img);
        for (int i = 0; i < 6; i++) {
            attach(help, R.id.kf5_activity_feed_back_select_img);
        }
        click(help, R.id.kf5_activity_feed_back_select_img);
        assertTrue(text(help).contains("最多支持6张图片，如需更改长按图片删除后添加！"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, ((android.view.ViewGroup) help.findViewById(R.id.kf5_image_container_layout)).getChildCount());

        click(help, R.id.kf5_activity_feed_back_back_img);
        type(help, R.id.kf5_activity_feed_back_content, "");
        click(help, R.id.kf5_activity_feed_back_submit);
        help.onBackPressed();
        settle();
        assertEquals(1, openTicket(help, 1).size());

        help.onBackPressed();
        help.onBackPressed();
        settle();
        click(help, R.id.tv_help_feed_back);
        submit(help, "HelpCenterFeedBackFragment");
        assertEquals("content is required", snackbar(help)); // the server's refusal, and the submit item back
        assertNull(((Toolbar) fragment(help, "HelpCenterFeedBackFragment").getView().findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_control_edit_text_dialog_node).getActionView());
        help.onBackPressed();
        settle();

        click(help, R.id.tv_help_ticket);
        assertFalse(text(help).contains("未知"));
    }

    /** A reply's attachments: a file named without an extension opens nothing; a picture after a document opens itself. */
    @Test
    public void attachmentsOpenTheTappedPicture() throws Exception {
        HelpCenterActivity help = openHelp(PHONE, PASSWORD);
        ask("updateRequest", "{\"ticket_id\":\"8001\",\"userToken\":\"token7001\",\"content\":\"附上说明、截图和日志\",\"uploads\":"
                + "\"[\\\"{base}files/manual.pdf\\\",\\\"{base}files/screen1.png\\\",\\\"{base}files/screen2.png\\\",\\\"{base}files/crashlog\\\"]\"}");
        click(help, R.id.tv_help_ticket);
        openTicket(help, 1);
        GridView grid = row(((RecyclerView) fragment(help, "HelpCenterTicketDetailFragment").getView().findViewById(R.id.recycler_view)), 1)
                .findViewById(R.id.kf5_feed_back_detai_grid_view);
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        assertNull(nextIntent());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent viewer = nextIntent();
        List<String> pictures = (List<String>) viewer.getSerializableExtra("picList");
        assertTrue(pictures.get(viewer.getIntExtra("position", -1)).endsWith("/files/screen1.png"));
    }

    /** Logs in, lets the login's help-desk service run, and opens the help centre. */
    private static HelpCenterActivity openHelp(String phone, String password) throws Exception {
        MainActivity main = loginToMain(phone, password);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(HelpCenterIntentService.class.getName())) {
                Robolectric.buildIntentService(HelpCenterIntentService.class, i).create().handleIntent();
            }
        }
        while (nextIntent() != null) {
        }
        HelpCenterActivity help = openFirstMenu(main, "帮助中心");
        waitFor(() -> text(help).contains("如何重置密码？"));
        return help;
    }

    private static Fragment fragment(HelpCenterActivity help, String tag) {
        Fragment f = help.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isAdded() ? null : f;
    }

    /** Taps the toolbar's submit item of the fragment. */
    private static void submit(HelpCenterActivity help, String tag) {
        ((Toolbar) fragment(help, tag).getView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        settle();
    }

    /** Opens the ticket at the position of my tickets; returns its thread as the server sent it. */
    private static List<Comment> openTicket(HelpCenterActivity help, int position) {
        clickItem(((PullLoadMoreRecyclerView) fragment(help, "HelpCenterTicketListFragment").getView()
                .findViewById(R.id.recycler_view)).getRecyclerView(), position);
        return ((HelpCenterTicketDetailListAdapter) ((RecyclerView) fragment(help, "HelpCenterTicketDetailFragment").getView()
                .findViewById(R.id.recycler_view)).getAdapter()).getItems();
    }

    /** Adds a gallery picture through the picker the view opens; the test plays the gallery and the cropper. */
    private static void attach(Activity screen, int picker) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(screen, picker);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wallpaper).performClick();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + System.nanoTime() + ".jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Files.write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), Files.readAllBytes(photo.toPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        settle();
    }
}
