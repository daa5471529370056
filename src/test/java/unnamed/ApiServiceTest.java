package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.belnevio.propertycommunity.AppDriver;
import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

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
        AppDriver.server();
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
