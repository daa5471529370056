package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * The rule SplashScreen's session expiry rests on: a sign-in lasts one day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    @Test
    public void signInExpiresOnceADayHasPassed() {
        long now = System.currentTimeMillis();
        assertFalse(DateUtils.isExpired(now - TimeUnit.HOURS.toMillis(23)));
        assertTrue(DateUtils.isExpired(now - TimeUnit.HOURS.toMillis(25)));
    }
}
