package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the login, menu and message jobs keep in SQLite, read back through the real schema.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalDataDaoTest {
    private DbOpenHelper helper;
    private LocalDataDao dao;

    @Before
    public void setUp() {
        helper = new DbOpenHelper(RuntimeEnvironment.getApplication());
        dao = new LocalDataDao(helper);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    @Test
    public void loginKeepsUsersByPhoneAndClearUserForgetsThem() {
        dao.saveUsers(Arrays.asList(user("S1", "C1"), user("S2", "C2")), "13800000000").toBlocking().last();

        List<SignInResultData> users = dao.queryUsersByPhone("13800000000").toBlocking().first();
        assertEquals(2, users.size());
        SignInResultData second = dao.queryUserByCompanyAndStaff("C2", "S2").toBlocking().first();
        assertEquals("name S2", second.getStaffName());
        assertEquals("dept S2", second.getDeptName());
        assertEquals("user S2", second.getUserId());

        dao.clearUser();
        assertTrue(dao.queryUsersByPhone("13800000000").toBlocking().first().isEmpty());
    }

    @Test
    public void menusAreKeptPerCompanyInMenuOrderAndReplacedOnSave() {
        dao.saveMenuList(Arrays.asList(firstMenu("F2", "2"), firstMenu("F1", "1")), "C1").toBlocking().last();
        dao.saveMenuList(Collections.singletonList(firstMenu("F9", "1")), "C2").toBlocking().last();
        List<MenuList> firstMenus = dao.queryFirstMenus("C1").toBlocking().first();
        assertEquals(2, firstMenus.size());
        assertEquals("F1", firstMenus.get(0).getFirstMenuId());

        dao.saveMenuSeconds(Arrays.asList(secondMenu("1001001"), secondMenu("1001002")), "C1", "F1").toBlocking().last();
        dao.saveMenuSeconds(Collections.singletonList(secondMenu("1001003")), "C1", "F1").toBlocking().last();
        List<MenuSecond> secondMenus = dao.querySecondMenus("C1", "F1").toBlocking().first();
        assertEquals(1, secondMenus.size());
        assertEquals("1001003", secondMenus.get(0).getSecondMenuCode());
        assertEquals("F1", secondMenus.get(0).getMenuFirstId());
    }

    @Test
    public void menuRightsAreKeptPerStaffAndKind() {
        dao.saveMenuSecondRoles(Arrays.asList(code("1001001"), code("1001002")), "S1", "C1", 0).toBlocking().last();
        dao.saveMenuSecondRoles(Collections.singletonList(code("1001009")), "S1", "C1", 1).toBlocking().last();
        dao.saveMenuSecondRoles(Collections.singletonList(code("1001002")), "S1", "C1", 0).toBlocking().last();

        List<MenuSecondCode> viewRights = dao.queryMenuSecondCodes("S1", "C1", 0).toBlocking().first();
        assertEquals(1, viewRights.size());
        assertEquals("1001002", viewRights.get(0).getSecondMenuCode());
        assertEquals(1, dao.queryMenuSecondCodes("S1", "C1", 1).toBlocking().first().size());
        assertTrue(dao.queryMenuSecondCodes("S2", "C1", 0).toBlocking().first().isEmpty());
    }

    @Test
    public void pushMessagesArePagedNewestFirstAndMarkedRead() {
        dao.saveJMessages(Arrays.asList(message("1", "1000"), message("2", "3000"), message("3", "2000"))).toBlocking().last();

        List<JMessageData> page = dao.observeJMessages("S1", "0", "2").toBlocking().first();
        assertEquals(Arrays.asList("2", "3"), Arrays.asList(page.get(0).getJpushId(), page.get(1).getJpushId()));
        assertEquals("1", dao.observeJMessages("S1", "2", "2").toBlocking().first().get(0).getJpushId());
        assertEquals("3", dao.getLatestJMessage("S1").toBlocking().first().getJpushId());
        assertEquals(3, (int) dao.getUnreadMessageCount("S1").toBlocking().first());

        dao.updateJMessage(message("2", "3000")).toBlocking().last();
        assertEquals(2, (int) dao.getUnreadMessageCount("S1").toBlocking().first());
        assertEquals(0, (int) dao.getUnreadMessageCount("S2").toBlocking().first());
    }

    private static SignInResultData user(String staffCode, String companyCode) {
        SignInResultData user = new SignInResultData();
        user.setStaffCode(staffCode);
        user.setCompanyCode(companyCode);
        user.setStaffId("id " + staffCode);
        user.setStaffName("name " + staffCode);
        user.setCompanyName("company " + companyCode);
        user.setUserId("user " + staffCode);
        user.setDeptName("dept " + staffCode);
        user.setDeptId("dept id " + staffCode);
        return user;
    }

    private static MenuList firstMenu(String id, String sort) {
        MenuList menu = new MenuList();
        menu.setFirstMenuId(id);
        menu.setFirstMenuName("menu " + id);
        menu.setMenuSort(sort);
        return menu;
    }

    private static MenuSecond secondMenu(String code) {
        MenuSecond menu = new MenuSecond();
        menu.setSecondMenuCode(code);
        menu.setSecondMenuName("menu " + code);
        menu.setMenuSort("1");
        return menu;
    }

    private static MenuSecondCode code(String code) {
        MenuSecondCode right = new MenuSecondCode();
        right.setSecondMenuCode(code);
        return right;
    }

    private static JMessageData message(String jpushId, String date) {
        JMessageData message = new JMessageData();
        message.setJpushId(jpushId);
        message.setStaffId("S1");
        message.setDate(date);
        message.setContent("message " + jpushId);
        return message;
    }
}
