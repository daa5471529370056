package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.update.UpdateVersionData;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app version check (Retrofit): body.data tag "0" = up to date, "1"/"2" = an update at url.
 */
public interface UploadApi {

    @POST("api/checkVersion")
    Observable<BaseData<UpdateVersionData, ListData>> checkVersion(@Body ObjectBaseData data);
}
