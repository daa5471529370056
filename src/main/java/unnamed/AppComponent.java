package unnamed;

import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterIntentService;

/**
 * The app-wide objects, one set per application: what ActivityComponentImpl builds the screens'
 * presenters from, and the injection of the background services.
 */
public interface AppComponent {
    PropertyApi getAppService();

    void injectSyncService(SyncIntentService service);

    void injectCallRecordService(CallRecordRequestService service);

    void injectHelpCenterService(HelpCenterIntentService service);

    PropertyPreferences getPreferences();

    ApiService getRepository();

    LocalDataDao getLocalDataDao();

    Cache getCache();
}
