package com.lorvitec.king.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvitec.king.bean.response.ConfigResponse.DebrisCfgBean.DebrisConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import defaultpackage.DateUtils2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebrisCollectionPresenterTest {

    /**
     * Gson's fromJson reads leniently, so the unquoted names parse. 1001 has no playCount; the
     * other items do.
     */
    private static final String CONFIG = "[{item_id:1001,maxCont:3},{item_id:1002,maxCont:2,playCount:3},"
            + "{item_id:1003,maxCont:2,playCount:3},{item_id:1004,maxCont:2,playCount:3}]";

    private final DebrisCollectionPresenter presenter = new DebrisCollectionPresenter(RuntimeEnvironment.getApplication());

    /**
     * Today's counters as AppPrefs keeps them, in pairs of key prefix and value.
     */
    private static void counters(Object... pairs) {
        // The arguments come as prefix and value pairs. An odd count throws at pairs[i + 1], and
        // each value must be an Integer.
        for (int i = 0; i < pairs.length; i += 2) {
            // The key ends in today's date, so these counters only count for today.
            MMKV.mmkvWithID("debris").encode(pairs[i] + DateUtils2.format("yyyy-MM-dd"), (Integer) pairs[i + 1]);
        }
    }

    /**
     * Runs updateTaskStatus on a fresh config and gives each item's status and progress.
     */
    private int[][] update() {
        // A fresh list is parsed on every call because updateTaskStatus writes status and progress
        // into the beans it is given.
        List<DebrisConfigBean> list = new Gson().fromJson(CONFIG, new TypeToken<List<DebrisConfigBean>>() {
        }.getType());
        presenter.updateTaskStatus(list);
        int[][] result = new int[2][list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[0][i] = list.get(i).getStatus();
            result[1][i] = list.get(i).getCurrentProgress();
        }
        return result;
    }

    @Test
    public void statusGoesFromInProgressToReadyToFinished() {
        // New user: the video task is ready, the counted tasks are in progress.
        int[][] r = update();
        // Status 0 is ready, 1 is in progress and 2 is finished.
        assertArrayEquals(new int[]{0, 1, 1, 1}, r[0]);
        // maxCount follows the maxCont of 3 on item 1001.
        assertEquals(3, presenter.debrisStore.maxCount);
        assertFalse(presenter.debrisStore.completed);

        // Play counts reached but the lifetime limits not: ready, progress capped at playCount.
        counters("debris_watch_times_", 2, "debris_add_turntable_times_", 3,
                "debris_turntable_times_", 5, "debris_add_idiom_times_", 4);
        r = update();
        assertArrayEquals(new int[]{0, 0, 0, 0}, r[0]);
        // Counters of 5 and 4 are shown as 3, the playCount.
        assertArrayEquals(new int[]{0, 3, 3, 3}, r[1]);
        assertFalse(presenter.debrisStore.completed);

        // Every limit reached: finished, 1002 shows its whole count, and the tasks are completed.
        counters("debris_watch_times_", 3, "debris_add_turntable_times_", 5, "EachTurntableTimesForDebris_", 2,
                "AllTurntableTimesForDebris_", 2, "AllIdiomTimesForDebris_", 2);
        r = update();
        assertArrayEquals(new int[]{2, 2, 2, 2}, r[0]);
        // Once the task is finished the cap no longer applies: 1002 shows its full count of 5
        // instead of 3.
        assertEquals(5, r[1][1]);
        assertTrue(presenter.debrisStore.completed);

        // A missing list leaves the flag alone.
        presenter.updateTaskStatus(null);
        assertTrue(presenter.debrisStore.completed);
    }
}
