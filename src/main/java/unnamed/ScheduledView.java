/*
 * View contract with two callbacks: showCityOffices receives a current city together with a list
 * of offices, and showSnackbar receives a message string.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;

import java.util.List;

public interface ScheduledView extends BaseView {

    void showCityOffices(ScheduledCurrentCity currentCity, List<ScheduledAllOffices> offices);

    void showSnackbar(String msg);
}
