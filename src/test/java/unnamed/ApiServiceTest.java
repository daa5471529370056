package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.data.model.response.ObjetData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The network jobs through ApiService, built as the app's component builds it, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiServiceTest {
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().init(app);
        ApplicationModule module = new ApplicationModule(app);
        Provider<Context> context = ContextFactory.create(module);
        api = TicketRepositoryFactory.create(ServiceFactory.create(module),
                QualityCheckTaskRepositoryFactory.create(context),
                DataSourceFactory.create(DbOpenHelperFactory.create(MembersInjectors.noOp(), context)),
                EventBusProviderFactory.create(CacheFactory.create(module))).get();
    }

    @Test
    public void loginChecksThePasswordAndListsEachCompanyOfTheStaff() {
        BaseData<Data, SignInResultData> ok = api.signIn(RequestFactory.buildLoginRequest("13800000001", "123456"))
                .toBlocking().single();
        assertEquals("0", ok.getHead().resultcode);
        List<SignInResultData> rows = ok.getBody().getList();
        assertEquals(2, rows.size());
        assertEquals("S001", rows.get(0).getStaffId());
        assertEquals(2, rows.get(1).getCompanyList().size());

        BaseData<Data, SignInResultData> wrong = api.signIn(RequestFactory.buildLoginRequest("13800000001", "000000"))
                .toBlocking().single();
        assertNotEquals("0", wrong.getHead().resultcode);
        assertEquals("密码错误", wrong.getHead().errormsg);
    }

    @Test
    public void orderListShowsTheStaffsOpenOrdersAndArrivingMovesOneOn() {
        ObjectBaseData list = RequestFactory.createRequest("S001", "C001", "2", "1", "", "1", "");
        List<OrderListresultData> open = api.getOrderList(list).toBlocking().single().getBody().getList();
        assertEquals(5, open.size());
        assertEquals("1002", open.get(0).getRepairid());

        OrderStateData state = api.getOrderState(RequestFactory.createRequest("1002", "S001", "张伟", "C001", "1",
                "到场", "10:30", "", "", "", "", null)).toBlocking().single().getBody().getData();
        assertEquals("4", state.getRepairState());
        BaseData<OrderDetailresultData, OrderDetailStepData> detail =
                api.getOrderDetail(RequestFactory.buildDetailData("1002")).toBlocking().single();
        assertEquals("4", detail.getBody().getData().repairState);
    }

    @Test
    public void aNewReportShowsInTheReportersList() {
        BaseData<ObjetData, ListData> created = api.getObjectList(RequestFactory.buildReportRequest("C001", "S002", "lina",
                "李娜", "13800000002", "1", "0", "0", "T1", "", "1", "电梯间漏水", "S001",
                new ArrayList<MyReportCommitPictureData>(), "", "")).toBlocking().single();
        assertEquals("0", created.getHead().resultcode);
        String postId = created.getBody().getData().getPostId();

        List<MyReportListData> mine = api.getMyReportList(RequestFactory.buildReportListRequest("C001", "S002", "lina",
                "1", "")).toBlocking().single().getBody().getList();
        boolean found = false;
        for (MyReportListData report : mine) {
            found |= report.getPostId().equals(postId) && report.getReason().equals("电梯间漏水");
        }
        assertTrue(found);
    }

    @Test
    public void anUploadedPictureIsServedAtTheUrlTheServerAnswers() throws Exception {
        File picture = File.createTempFile("repair", ".jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);

        String reply = api.uploadBody(RequestFactory.buildImageBody("C001", Collections.singletonList(picture.getPath())))
                .toBlocking().single().string();
        JSONObject json = new JSONObject(reply);
        assertEquals("0", json.getJSONObject("head").getString("resultcode"));
        String url = json.getJSONObject("body").getJSONObject("data").getJSONArray("picList").getJSONObject(0).getString("picUrl");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }

    @Test
    public void helpDeskCallsCarryASignTheServerAccepts() {
        CommonProblemData posts = api.getCommonProblemsDefault().toBlocking().single();
        assertEquals(0, posts.error);
        assertEquals(2, posts.data.posts.size());
    }

    @Test
    public void busDeliversAnEventToEveryHandlerWhoseTypeAcceptsIt() {
        final Map<String, Object> got = new HashMap<>();
        Object subscriber = new Object() {
            @EventSubscribe
            public void onMap(Map<String, String> event) {
                got.put("map", event);
            }

            @EventSubscribe
            public void onAny(Object event) {
                got.put("any", event);
            }

            @EventSubscribe
            public void onText(String event) {
                got.put("text", event);
            }
        };
        Cache bus = new EventBusProvider(new Cache(CacheConfig.DEFAULT)).getBus();
        bus.a(subscriber);
        HashMap<String, String> rating = new HashMap<>();
        bus.post(rating);
        assertEquals(rating, got.get("map"));
        assertEquals(rating, got.get("any"));
        assertEquals(null, got.get("text"));

        bus.b(subscriber);
        bus.post("after");
        assertEquals(rating, got.get("any"));
    }
}
