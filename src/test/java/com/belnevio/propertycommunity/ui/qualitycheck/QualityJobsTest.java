package com.belnevio.propertycommunity.ui.qualitycheck;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.ui.setting.OffLineActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.CalendarDay;
import unnamed.PropertyApi;
import unnamed.RequestFactory;

/**
 * Quality check and rectification: plans, a plan's calendar and tasks, scoring,
 * committing and the sync's upload; rectification feedback, transfer and finish; the rules on
 * waiting local changes, uploaded pictures and incomplete feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityJobsTest {
    /** Today as the test's server seeds it (taken per test, so a run across midnight still agrees). */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The device: its external storage mounted, camera and storage granted, and its media store. */
    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private static PropertyApi api() {
        return TCApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().getAppService();
    }

    /** The plan's tasks of today as the server holds them. */
    private List<QualityCheckTaskData> serverTasks(String planId) {
        return api().obtainQualityCheckTasks(RequestFactory.buildDayRequest("C001", "S001", "zhangwei", planId, today, ""))
                .toBlocking().first().getBody().getList();
    }

    /** The staff's rectifications as the server holds them. */
    private static List<QualityRectifyData> serverRectifies(String staffCode) {
        return api().getAmendmentList(RequestFactory.buildRectifyRequest("C001", staffCode, "1", "")).toBlocking().first().getBody().getList();
    }

    /** The screen's text once laid out as a phone would show it. */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        return text(screen);
    }

    /** Waits until the screen shows the text, then checks it. */
    private static void assertShows(final Activity screen, final String part) {
        waitFor(() -> shown(screen).contains(part));
        assertThat(shown(screen), containsString(part));
    }

    private static RecyclerView list(Activity screen, int id) {
        return ((PullLoadMoreRecyclerView) view(screen, id)).getRecyclerView();
    }

    /** Types a keyword and presses the keyboard's search key. */
    private static void search(Activity screen, int id, String keyword) {
        EditText edit = view(screen, id);
        shadowOf(screen).setCurrentFocus(edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the month calendar and taps today. */
    private static void pickToday(Activity tasks) {
        click(tasks, R.id.fragment_quality_check_task_calendlayout);
        dayView(popup().getContentView(), CalendarDay.today()).performClick();
        settle();
    }

    /** The row of a score (or rectification) item, laid out. */
    private static View row(Activity detail, int item) {
        shown(detail);
        return list(detail, R.id.fragment_quality_detail_recyclerview).findViewHolderForAdapterPosition(item).itemView;
    }

    /** Taps the plus button of an item; each tap adds half a point. */
    private static void addScore(Activity detail, int item, int taps) throws InterruptedException {
        View plus = row(detail, item).findViewById(R.id.fragment_quality_detail_item_addscore);
        for (int i = 0; i < taps; i++) {
            plus.performClick();
            Thread.sleep(50); // a user's pace: each tap's score is saved before the next
        }
        settle();
    }

    private static void type(Activity detail, int item, int id, String text) {
        ((EditText) row(detail, item).findViewById(id)).setText(text);
        settle();
    }

    private static RecyclerView photos(Activity detail, int item, int id) {
        shown(detail);
        return (RecyclerView) row(detail, item).findViewById(id);
    }

    /** Taps the add-picture slot and takes a photo as the device camera would. */
    private static void takePhoto(Activity detail, int item, int photosId) throws Exception {
        final RecyclerView photos = photos(detail, item, photosId);
        final int count = photos.getAdapter().getItemCount();
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.quality_detail_images).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(detail).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(detail).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> photos.getAdapter().getItemCount() > count);
    }

    private static void longPressPhoto(Activity detail, int item, int photosId) {
        photos(detail, item, photosId).getChildAt(0).performLongClick();
        settle();
    }

    /** Taps a dialog's button. */
    private static void tap(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        settle();
    }

    @Test
    public void plansAreFoundByKeywordAndByStaff() throws Exception {
        Activity plans = openMenu(loginToMain(PHONE, PASSWORD), "1001006");
        assertShows(plans, "张伟 | 每月 | 月度环境检查 | 历史完成任务：0 | 赵敏 | 每季度 | 季度消防检查 | 历史完成任务：1");

        search(plans, R.id.fragment_quality_check_edittext, "消防");
        assertShows(plans, "季度消防检查");
        assertThat(shown(plans), not(containsString("月度环境检查")));

        search(plans, R.id.fragment_quality_check_edittext, "");
        shadowOf(plans).clickMenuItem(R.id.choose);
        View staffs = popup().getContentView();
        clickItem((RecyclerView) staffs.findViewById(R.id.pop_choose_recyclerview), 0);
        staffs.findViewById(R.id.pop_choose_confirm).performClick();
        settle();
        assertShows(plans, "月度环境检查");
        assertThat(shown(plans), not(containsString("季度消防检查")));
    }

    @Test
    public void aScoredTaskIsCommittedAndTheSyncUploadsItsScoresAndPhoto() throws Exception {
        Activity plans = openMenu(loginToMain(PHONE, PASSWORD), "1001006");
        clickItem(list(plans, R.id.fragment_quality_check_recyclerView), 0);
        Activity tasks = next();
        click(tasks, R.id.fragment_quality_check_task_calendlayout);
        CalendarDay todayCell = CalendarDay.today();
        assertNotNull(dayView(popup().getContentView(), todayCell).getBackground());
        java.util.Calendar month = java.util.Calendar.getInstance();
        CalendarDay other = new CalendarDay(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH),
                month.get(java.util.Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        assertNull(dayView(popup().getContentView(), other).getBackground());
        // The screen is paused and resumed while the calendar shows; a day picked then still loads.
        resume(tasks);
        dayView(popup().getContentView(), todayCell).performClick();
        settle();
        assertShows(tasks, "张伟 | 1:0/2 | 1幢公共区域");

        clickItem(list(tasks, R.id.fragment_quality_check_task_recyclerView), 0);
        Activity detail = next();
        assertShows(detail, "检查项： 2 | 未检查： 2\t已检查： 0 | 楼道清洁 | 满分10 | 电梯清洁 | 满分10");
        row(detail, 0).findViewById(R.id.fragment_quality_detail_item_scorelayout).performClick();
        assertThat(text(popup().getContentView()), containsString("每处扣1分"));
        popup().dismiss();
        click(detail, R.id.fragment_quality_detail_commit);
        assertShows(detail, "没有需要提交的打分项!");

        addScore(detail, 0, 16);
        addScore(detail, 1, 6);
        type(detail, 1, R.id.fragment_quality_detail_item_cause_edit, "轿厢有污渍");
        type(detail, 1, R.id.fragment_quality_detail_item_yijian_edit, "每日擦拭");
        takePhoto(detail, 1, R.id.fragment_quality_detail_item_photo_recyclerview);
        click(detail, R.id.fragment_quality_detail_commit);
        assertThat(dialogText(), containsString("有2项打分项提交"));
        tap(R.id.dialog_call_phone_call);
        assertShows(detail, "未检查： 0\t已检查： 2 | 楼道清洁 | 8.0 | 8.0分 | 电梯清洁 | 3.0 | 3.0分");

        detail.onBackPressed();
        detail = start(detail.getIntent());
        click(detail, R.id.btn);
        runServices();
        QualityCheckTaskData task = serverTasks("QP1").get(0);
        QualityCheckTaskScoreData scored = task.getScoreItemList().get(1);
        assertEquals("2", task.getFinshScoreItemCount());
        assertEquals("8.0", task.getScoreItemList().get(0).getCurrentScore());
        assertEquals("3.0 轿厢有污渍 每日擦拭 1", scored.getCurrentScore() + " " + scored.getReduceReason() + " "
                + scored.getSuggest() + " " + scored.getCurrentFlag());
        assertEquals(1, scored.getPictureList().size());

        back(tasks);
        pickToday(tasks);
        assertShows(tasks, "张伟 | 1:2/2 | 1幢公共区域");
    }

    @Test
    public void aFullScoreKeepsTheReasonAreaHiddenAndAReasonAtTheCapTakesNoMore() throws Exception {
        Activity plans = openMenu(loginToMain(PHONE, PASSWORD), "1001006");
        clickItem(list(plans, R.id.fragment_quality_check_recyclerView), 0);
        Activity tasks = next();
        pickToday(tasks);
        clickItem(list(tasks, R.id.fragment_quality_check_task_recyclerView), 0);
        Activity detail = next();
        addScore(detail, 0, 20);
        assertEquals(View.GONE, row(detail, 0).findViewById(R.id.expand).getVisibility());

        assertInsertAtTheCapIsUndone(row(detail, 1).findViewById(R.id.fragment_quality_detail_item_cause_edit));
    }

    /** Types 50 characters, then one more in the middle: the field keeps the 50 and drops the new one. */
    private static void assertInsertAtTheCapIsUndone(EditText edit) {
        String fifty = "楼道有杂物需及时清理".repeat(5);
        edit.requestFocus();
        edit.setText(fifty);
        edit.setSelection(25);
        edit.onCreateInputConnection(new EditorInfo()).commitText("脏", 1);
        settle();
        assertEquals("最多可以输入50个字符", toast());
        assertEquals(fifty, edit.getText().toString());
    }

    @Test
    public void waitingChangesBlockRefreshAndAnUploadedPhotoCannotBeDeleted() throws Exception {
        Activity plans = openMenu(loginToMain(PHONE, PASSWORD), "1001006");
        clickItem(list(plans, R.id.fragment_quality_check_recyclerView), 1);
        Activity tasks = next();
        pickToday(tasks);
        clickItem(list(tasks, R.id.fragment_quality_check_task_recyclerView), 0);
        Activity detail = next();
        int photos = R.id.fragment_quality_detail_item_photo_recyclerview;
        addScore(detail, 1, 4);
        takePhoto(detail, 1, photos);
        longPressPhoto(detail, 1, photos);
        assertThat(dialogText(), containsString("确认删除图片？"));
        tap(R.id.dialog_call_phone_cancel);
        addScore(detail, 0, 16);
        click(detail, R.id.fragment_quality_detail_commit);
        tap(R.id.dialog_call_phone_call);

        detail.onBackPressed();
        back(tasks);
        pickToday(tasks);
        assertShows(tasks, "请先提交待提交的结果");
        pull((PullLoadMoreRecyclerView) view(back(plans), R.id.fragment_quality_check_recyclerView));
        assertShows(plans, "请先提交待提交的结果");

        detail = start(detail.getIntent());
        click(detail, R.id.btn);
        runServices();
        detail = start(detail.getIntent());
        longPressPhoto(detail, 1, photos);
        assertShows(detail, "此图片已上传成功，暂不支持编辑删除");
        assertEquals(1, serverTasks("QP2").get(0).getScoreItemList().get(1).getPictureList().size());
        back(tasks);
        pickToday(tasks);
        assertShows(tasks, "赵敏 | 2:1/2 | 地下车库");
    }

    @Test
    public void rectificationFeedbackIsTransferredToAColleague() throws Exception {
        Activity rectifies = openMenu(loginToMain(PHONE, PASSWORD), "1001019");
        assertShows(rectifies, "月度环境检查 | " + today + " | 季度消防检查");
        search(rectifies, R.id.fragment_quality_rectify_edittext, "环境");
        assertThat(shown(rectifies), not(containsString("季度消防检查")));
        clickItem(list(rectifies, R.id.fragment_quality_rectify_recyclerView), 0);
        Activity detail = next();
        assertShows(detail, "楼道清洁 | 5分 | 楼道有杂物 | 及时清理 | 电梯清洁 | 4分 | 轿厢有污渍 | 每日擦拭");
        click(detail, R.id.title_right_text);
        assertShows(detail, "下发整改");
        detail.onBackPressed();

        assertInsertAtTheCapIsUndone(row(detail, 0).findViewById(R.id.fragment_quality_rectify_detail_item_fankui_edit));
        type(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_edit, "已清理完毕");
        click(detail, R.id.fragment_quality_detail_rectifycommit);
        assertShows(detail, "提交的整改项反馈意见和图片不能为空！");
        takePhoto(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
        click(detail, R.id.fragment_quality_detail_rectifycommit);
        Activity address = next();
        clickItem(list(address, R.id.fragment_address_list_recyclerView), 2);
        assertThat(dialogText(), containsString("确认提交1项整改内容，并将工单转派给赵敏"));
        tap(R.id.dialog_quality_rectify_turntosend_confrim);
        assertEquals("转派原因不能为空！", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_quality_rectify_turntosend_edittext)).setText("请赵敏复核");
        tap(R.id.dialog_quality_rectify_turntosend_confrim);
        waitFor(() -> dialogText().contains("整改已完成"));
        assertThat(dialogText(), containsString("整改已完成"));

        QualityRectifyData moved = serverRectifies("zhaomin").get(0);
        QualityRectifyDetailData item = moved.getScoreItemList().get(0);
        assertEquals("QR1 已清理完毕 1", moved.getTaskId() + " " + item.getFeedBack() + " " + item.getFdPicList().size());
        assertEquals("转派 请赵敏复核", moved.getLogList().get(1).getOperation() + " " + moved.getLogList().get(1).getReason());

        // A finish in the same session, then one sync, reaches the server too.
        tap(R.id.dialog_quality_rectify_complete_confrim);
        search(back(rectifies), R.id.fragment_quality_rectify_edittext, "消防");
        clickItem(list(rectifies, R.id.fragment_quality_rectify_recyclerView), 0);
        detail = next();
        type(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_edit, "纸箱已清出");
        takePhoto(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
        takePhoto(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
        click(detail, R.id.fragment_quality_detail_rectifyover);
        tap(R.id.dialog_call_phone_call);
        tap(R.id.dialog_quality_rectify_complete_confrim);
        assertThat(shown(back(rectifies)), not(containsString("季度消防检查")));
        click(start(OffLineActivity.class), R.id.offline_btn);
        runServices();
        QualityRectifyData finished = serverRectifies("zhangwei").get(0);
        item = finished.getScoreItemList().get(0);
        assertEquals("QR2 1 纸箱已清出 2", finished.getTaskId() + " " + finished.getFinishFlag() + " " + item.getFeedBack() + " "
                + item.getFdPicList().size());
    }

    @Test
    public void aFinishedRectificationBlocksRefreshAndTheSyncUploadsIt() throws Exception {
        Activity rectifies = openMenu(loginToMain(PHONE, PASSWORD), "1001019");
        search(rectifies, R.id.fragment_quality_rectify_edittext, "消防");
        clickItem(list(rectifies, R.id.fragment_quality_rectify_recyclerView), 0);
        Activity detail = next();
        click(detail, R.id.fragment_quality_detail_rectifyover);
        assertThat(dialogText(), containsString("还有未整改的项目，不能完成整改"));
        tap(R.id.dialog_quality_rectify_confrim);

        type(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_edit, "通道已清空");
        takePhoto(detail, 0, R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
        click(detail, R.id.fragment_quality_detail_rectifyover);
        tap(R.id.dialog_call_phone_call);
        tap(R.id.dialog_quality_rectify_complete_confrim);
        pull((PullLoadMoreRecyclerView) view(back(rectifies), R.id.fragment_quality_rectify_recyclerView));
        assertShows(rectifies, "请先提交待提交的结果");

        click(start(OffLineActivity.class), R.id.offline_btn);
        runServices();
        QualityRectifyData finished = serverRectifies("zhangwei").get(1);
        QualityRectifyDetailData item = finished.getScoreItemList().get(0);
        assertEquals("QR2 1 通道已清空 1", finished.getTaskId() + " " + finished.getFinishFlag() + " " + item.getFeedBack() + " "
                + item.getFdPicList().size());
    }
}
