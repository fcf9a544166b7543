/*
 * Robolectric tests for AppPrefs: one-shot flags, counters that start again each day, a shared
 * cache beside a per-user cache, and the fallbacks of getUserInfo and getConfigResponse. setUp
 * clears the static userInfo and configResponse fields so each test starts from storage, not from
 * what an earlier test left in memory. signIn puts a user in place by parsing a JSON UserInfo that
 * holds only a userUuid.
 */
package defaultpackage;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    /**
     * A plain class stored in both caches and looked up by its class.
     */
    public static class Note {
        String text;

        Note(String text) {
            this.text = text;
        }
    }

    @Before
    public void setUp() {
        AppPrefs.userInfo = null;
        AppPrefs.configResponse = null;
        // The framework's DateUtils.isToday reads Robolectric's clock: set it to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static void signIn(String uuid) {
        AppPrefs.userInfo = new Gson().fromJson("{\"userUuid\":\"" + uuid + "\"}", UserInfo.class);
    }

    @Test
    public void oneShotFlagsAnswerTrueOnlyOnce() {
        assertTrue(AppPrefs.isFirstInstall());
        AppPrefs.setFirstInstall(false);
        assertFalse(AppPrefs.isFirstInstall());

        assertTrue(AppPrefs.isFirstTimeForKey("home"));
        // A second call with the same key answers false, while a different key has its own flag
        // and answers true once.
        assertFalse(AppPrefs.isFirstTimeForKey("home"));
        assertTrue(AppPrefs.isFirstTimeForKey("walk"));
    }

    @Test
    public void dayKeyedCountersStartAgainOnANewDay() {
        assertFalse(AppPrefs.isDebrisFreeObtained());
        AppPrefs.markDebrisFreeObtained();
        assertTrue(AppPrefs.isDebrisFreeObtained());

        AppPrefs.incrementPlayCardCount();
        AppPrefs.incrementPlayCardCount();
        assertEquals(2, AppPrefs.getPlayCardCount());

        // Moving the stored last-play time back by 86,400,000 ms (one day) makes the count read 0,
        // and the next increment starts again from 1.
        SpUtil.getInstance().put("sp_last_play_card", AppPrefs.getLastPlayCardTime() - 24L * 60 * 60 * 1000);
        assertEquals(0, AppPrefs.getPlayCardCount());
        AppPrefs.incrementPlayCardCount();
        assertEquals(1, AppPrefs.getPlayCardCount());
    }

    @Test
    public void sharedCacheIsOneForAllUsersAndTheUserCacheIsPerUser() {
        signIn("u1");
        AppPrefs.saveToSharedCache(new Note("shared"));
        AppPrefs.saveToCache(new Note("mine"));
        assertEquals("mine", AppPrefs.loadFromCache(Note.class).text);

        signIn("u2");
        // The per-user cache is keyed by the signed-in uuid, so u2 sees nothing saved under u1,
        // while the shared cache still gives the shared note.
        assertNull(AppPrefs.loadFromCache(Note.class));
        assertEquals("shared", AppPrefs.loadFromSharedCache(Note.class).text);

        // Parcelables are stored but never handed back.
        Bundle bundle = new Bundle();
        assertTrue(AppPrefs.saveToSharedCache(bundle));
        assertNull(AppPrefs.loadFromSharedCache(Bundle.class));
    }

    @Test
    public void userInfoFallsBackToTheCacheThenToAnEmptyUser() {
        // With no user in memory or cached, getUserInfo gives a non-null user whose uuid is null,
        // and the shared cache holds no UserInfo.
        UserInfo empty = AppPrefs.getUserInfo();
        assertNotNull(empty);
        assertNull(empty.getUserUuid());
        assertNull(AppPrefs.loadFromSharedCache(UserInfo.class));

        AppPrefs.setUserInfo(new Gson().fromJson("{\"userUuid\":\"u7\"}", UserInfo.class));
        // Clearing the field makes getUserInfo read the shared cache that setUserInfo filled,
        // which gives back u7.
        AppPrefs.userInfo = null;
        assertEquals("u7", AppPrefs.getUserInfo().getUserUuid());

        // After setUserInfo(null), getUserInfo gives an empty user, yet the shared cache still
        // holds a UserInfo entry.
        AppPrefs.setUserInfo(null);
        assertNull(AppPrefs.getUserInfo().getUserUuid());
        assertNotNull(AppPrefs.loadFromSharedCache(UserInfo.class));
    }

    @Test
    public void configFallsBackToTheUserCacheThenToAnEmptyConfig() {
        signIn("u1");
        ConfigResponse config = new ConfigResponse();
        AppPrefs.setConfigResponse(config);
        AppPrefs.configResponse = null;
        ConfigResponse cached = AppPrefs.getConfigResponse();
        assertNotNull(cached);
        // With the field cleared, the config comes back from u1's cache as a new object, not the
        // one saved.
        assertNotSame(config, cached);

        signIn("u2");
        AppPrefs.configResponse = null;
        ConfigResponse fresh = AppPrefs.getConfigResponse();
        assertNotNull(fresh);
        // For u2, with nothing cached, the empty config built is kept in the field, so a second
        // call returns the same instance, and nothing is written to u2's cache.
        assertSame(fresh, AppPrefs.getConfigResponse());
        assertNull(AppPrefs.loadFromCache(ConfigResponse.class));
    }
}
