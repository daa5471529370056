package com.belnevio.propertycommunity.ui.house;

import static com.belnevio.propertycommunity.AppDriver.PASSWORD;
import static com.belnevio.propertycommunity.AppDriver.PHONE;
import static com.belnevio.propertycommunity.AppDriver.click;
import static com.belnevio.propertycommunity.AppDriver.dialogText;
import static com.belnevio.propertycommunity.AppDriver.loginToMain;
import static com.belnevio.propertycommunity.AppDriver.mediaStore;
import static com.belnevio.propertycommunity.AppDriver.next;
import static com.belnevio.propertycommunity.AppDriver.openMenu;
import static com.belnevio.propertycommunity.AppDriver.settle;
import static com.belnevio.propertycommunity.AppDriver.text;
import static com.belnevio.propertycommunity.AppDriver.toast;
import static com.belnevio.propertycommunity.AppDriver.type;
import static com.belnevio.propertycommunity.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * House inspection: from the main grid as staff 13800000001, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {
    private HouseInspectActivity houses;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaStore();
        MainActivity main = loginToMain(PHONE, PASSWORD);
        houses = openMenu(main, "1001011");
    }

    /** Each row of a list view as its adapter draws it, separated by " / ". */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(text(list.getAdapter().getView(i, null, list))).append("/ ");
        }
        return rows.toString();
    }

    private static int rowOf(ListView list, String part) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(list.getAdapter().getView(i, null, list)).contains(part)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + part + " in " + rows(list));
    }

    /** Picks an entry of the picker dialog on top (batch, unit, position...) and confirms it. */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.dialog_house_info_listview)).performItemClick(null, position, position);
        dialog.findViewById(R.id.dialog_house_info_confirm).performClick();
        settle();
    }

    private HouseRoomActivity openBuilding(String name) {
        ListView buildings = view(houses, R.id.hi_floor_listview);
        int row = rowOf(buildings, name);
        buildings.performItemClick(null, row, row);
        return next();
    }

    /** The rooms list of a state tab (0 all, 1 to check, 2 to rectify, 3 rectified, 4 passed). */
    private static ListView tab(HouseRoomActivity rooms, int index) {
        ((ViewPager) view(rooms, R.id.hi_room_viewpager)).setCurrentItem(index);
        settle();
        for (Fragment fragment : rooms.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomInfoFragment && fragment.getView() != null
                    && String.valueOf(index == 0 ? -1 : index).equals(fragment.getArguments().getString("state"))) {
                return (ListView) fragment.getView().findViewById(R.id.hi_room_listview);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static Button roomButton(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && name.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup && roomButton((ViewGroup) child, name) != null) {
                return roomButton((ViewGroup) child, name);
            }
        }
        return null;
    }

    private static RoomProblemListActivity openRoom(ListView floors, String name) {
        for (int i = 0; i < floors.getAdapter().getCount(); i++) {
            Button room = roomButton((ViewGroup) floors.getAdapter().getView(i, null, floors), name);
            if (room != null) {
                room.performClick();
                return next();
            }
        }
        throw new AssertionError("no room " + name + " in " + rows(floors));
    }

    private static <T extends Activity> T openProblem(RoomProblemListActivity problems, String part) {
        ListView list = view(problems, R.id.hi_room_pro_list);
        int row = rowOf(list, part);
        list.performItemClick(null, row, row);
        return next();
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void back(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** Takes a photo with the camera and crops it, as the picker asks. */
    private static void takePhoto(Activity screen) throws Exception {
        click(screen, R.id.hi_room_pro_imagebutton);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        for (int step = 0; step < 2; step++) {
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
            settle();
        }
    }

    @Test
    public void batchesAndBuildings() {
        ListView buildings = view(houses, R.id.hi_floor_listview);
        assertTrue(text(houses).contains("翠园:一期交付"));
        assertEquals("1幢 | / 2幢 | / ", rows(buildings));
        click(houses, R.id.hi_batch_rl);
        assertTrue(dialogText().contains("选择批次 | 一期交付 | 二期交付"));
        pick(1);
        assertTrue(text(houses).contains("翠园:二期交付"));
        assertEquals("3幢 | / ", rows(buildings));
        // Reopened, the picker keeps the batch shown: confirming changes nothing.
        click(houses, R.id.hi_batch_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_house_info_confirm).performClick();
        settle();
        assertTrue(text(houses).contains("翠园:二期交付"));
        assertEquals("3幢 | / ", rows(buildings));
        // A batch with no buildings yet shows the empty list.
        click(houses, R.id.hi_batch_rl);
        pick(2);
        assertTrue(text(houses).contains("翠园:三期交付"));
        assertEquals("", rows(buildings));
        assertEquals(View.VISIBLE, view(houses, R.id.hi_ho_data_img).getVisibility());
    }

    @Test
    public void roomsByUnitAndStateTab() {
        HouseRoomActivity rooms = openBuilding("1幢");
        assertTrue(text(rooms).contains("全部 | 待检查 | 待整改 | 已整改 | 已通过"));
        assertEquals("1F | 101 | 102 | / 2F | 201 | 202 | / ", rows(tab(rooms, 0)));
        assertEquals("2F | 202 | / ", rows(tab(rooms, 3)));
        assertEquals("1F | 102 | / ", rows(tab(rooms, 4)));
        click(rooms, R.id.unit_text);
        assertTrue(dialogText().contains("选择单元 | 1单元 | 2单元"));
        pick(1);
        assertEquals("2单元", ((android.widget.TextView) view(rooms, R.id.unit_text)).getText().toString());
        assertEquals("1F | 101 | / ", rows(tab(rooms, 0)));
    }

    @Test
    public void reviewReturnsRectifiedProblem() {
        HouseRoomActivity rooms = openBuilding("1幢");
        RoomProblemListActivity problems = openRoom(tab(rooms, 0), "101");
        assertTrue(text(problems).contains("1幢1单元101"));
        RoomProblemDetailActivity detail = openProblem(problems, "渗水");
        assertTrue(text(detail).contains("已整改 | 中建三局 | 退回 | 提交"));
        click(detail, R.id.hi_back);
        back(problems, detail);
        ListView list = view(problems, R.id.hi_room_pro_list);
        assertTrue(rows(list), text(list.getAdapter().getView(rowOf(list, "渗水"), null, list)).contains("已退回"));
    }

    @Test
    public void addProblemWithPhotos() throws Exception {
        HouseRoomActivity rooms = openBuilding("1幢");
        RoomProblemListActivity problems = openRoom(tab(rooms, 1), "201");
        assertEquals("没有数据", toast());
        click(problems, R.id.hi_find_pro_btn);
        RoomProblemOperActivity form = next();
        assertTrue(text(form).contains("新建问题"));
        assertTrue(text(form).contains("墙面 | 承建商 | 中建三局 | 问题描述 | 墙面裂缝 | 紧急程度 | 一般 | 部位 | 客厅"));
        click(form, R.id.hi_part_layout);
        pick(1);
        assertTrue(text(form).contains("地面 | 承建商 | 中建三局 | 问题描述 | 地面空鼓 | 紧急程度 | 一般 | 部位 | 卫生间"));
        click(form, R.id.hi_jjcd_layout);
        pick(1);
        type(form, R.id.hi_room_pro_oper_remark, "两处空鼓");
        takePhoto(form);
        takePhoto(form);
        click(form, R.id.hi_room_pro_imagebutton);
        assertEquals("最多可拍两张照片", toast());
        click(form, R.id.hi_submit);
        assertEquals("恭喜您，图片上传成功！", toast());
        back(problems, form);
        ListView list = view(problems, R.id.hi_room_pro_list);
        assertEquals("地面 | 地面空鼓两处空鼓 | 卫生间 | 待整改 | / ", rows(list));

        RoomProblemOperActivity edit = openProblem(problems, "地面空鼓");
        assertTrue(text(edit).contains("编辑问题"));
        assertTrue(text(edit).contains("严重"));
        // Only the remark changes: the edit is saved with the two photos it keeps.
        type(edit, R.id.hi_room_pro_oper_remark, "三处空鼓");
        click(edit, R.id.hi_submit);
        assertEquals("恭喜您，图片上传成功！", toast());
        back(problems, edit);
        assertEquals("地面 | 地面空鼓三处空鼓 | 卫生间 | 待整改 | / ", rows(list));
        edit = openProblem(problems, "地面空鼓");
        assertEquals(View.VISIBLE, view(edit, R.id.hi_room_pro_image1).getVisibility());
        assertEquals(View.VISIBLE, view(edit, R.id.hi_room_pro_image2).getVisibility());
        problems.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        back(rooms, problems);
        assertTrue(rows(tab(rooms, 2)).contains("201"));
        assertFalse(rows(tab(rooms, 1)).contains("201"));
    }

    @Test
    public void editProblemToRectify() throws Exception {
        HouseRoomActivity rooms = openBuilding("1幢");
        RoomProblemListActivity problems = openRoom(tab(rooms, 2), "101");
        RoomProblemOperActivity form = openProblem(problems, "墙面裂缝");
        assertTrue(text(form).contains("编辑问题"));
        click(form, R.id.hi_part_layout);
        assertTrue(dialogText().contains("选择部位 | 客厅 | 卫生间"));
        pick(1);
        type(form, R.id.hi_room_pro_oper_remark, "门口");
        click(form, R.id.hi_submit);
        back(problems, form);
        ListView list = view(problems, R.id.hi_room_pro_list);
        assertTrue(rows(list), rows(list).contains("地面 | 地面空鼓门口 | 卫生间 | 待整改"));

        // A photo taken when editing a problem with one photo goes beside it.
        form = openProblem(problems, "地面空鼓门口");
        takePhoto(form);
        click(form, R.id.hi_submit);
        back(problems, form);
        form = openProblem(problems, "地面空鼓门口");
        takePhoto(form);
        click(form, R.id.hi_room_pro_imagebutton);
        assertEquals("最多可拍两张照片", toast());
        click(form, R.id.hi_submit);
        back(problems, form);
        form = openProblem(problems, "地面空鼓门口");
        assertEquals(View.VISIBLE, view(form, R.id.hi_room_pro_image2).getVisibility());
    }

    @Test
    public void roomPassesOnlyWhenEveryProblemPassed() {
        HouseRoomActivity rooms = openBuilding("1幢");
        click(rooms, R.id.unit_text);
        pick(1);
        RoomProblemListActivity problems = openRoom(tab(rooms, 0), "101");
        click(problems, R.id.hi_tg);
        assertEquals("房间不全是已通过的问题！", toast());
        RoomProblemDetailActivity detail = openProblem(problems, "已整改");
        click(detail, R.id.hi_submit);
        back(problems, detail);
        assertFalse(rows((ListView) view(problems, R.id.hi_room_pro_list)).contains("已整改"));
        click(problems, R.id.hi_tg);
        assertTrue(dialogText().contains("是否确定整个房间通过验收"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        settle();
        back(rooms, problems);
        assertEquals("1F | 101 | / ", rows(tab(rooms, 4)));
        assertEquals("", rows(tab(rooms, 3)));
    }

    @Test
    public void onlyRectifiedProblemsAreReviewed() {
        HouseRoomActivity rooms = openBuilding("1幢");
        RoomProblemListActivity problems = openRoom(tab(rooms, 0), "202");
        RoomProblemDetailActivity passed = openProblem(problems, "已通过");
        assertEquals(View.GONE, view(passed, R.id.hi_submit).getVisibility());
        assertEquals(View.GONE, view(passed, R.id.hi_back).getVisibility());
        RoomProblemDetailActivity rectified = openProblem(problems, "已整改");
        assertEquals(View.VISIBLE, view(rectified, R.id.hi_submit).getVisibility());
        assertEquals(View.VISIBLE, view(rectified, R.id.hi_back).getVisibility());
    }
}
