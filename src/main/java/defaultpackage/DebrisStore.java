/*
 * One process-wide instance. The collected count lives in the "debris" MMKV store and so survives
 * restarts, while maxCount and completed are plain fields that start at 0 and false on each launch
 * until set. getDebrisList turns the stored count into cell states, and the two request methods
 * pass straight through to ApiService.
 */
package defaultpackage;

import android.content.Context;

import com.lorvitec.king.bean.request.FindFragmentRequest;
import com.lorvitec.king.bean.request.LuckRequest;
import com.lorvitec.king.bean.response.FindFragmentResponse;
import com.lorvitec.king.bean.response.LuckResponse;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币碎片：本地保存集到的碎片数，向服务器寻找碎片和走运。
 */
public class DebrisStore {

    /**
     * 集齐这么多碎片才能走运一次（服务器每次走运扣这么多）
     */
    public static final int DEBRIS_TOTAL = 10;

    private static final DebrisStore INSTANCE = new DebrisStore();

    /**
     * 每日获得碎片的上限（配置项 1001 的 maxCont）
     */
    public int maxCount;

    /**
     * 配置里的任务是否都已完成
     */
    public boolean completed;

    /**
     * The count is kept in the "debris" MMKV store beside AppPrefs' debris counters, so the context
     * is not needed.
     */
    public static DebrisStore getInstance(Context context) {
        return INSTANCE;
    }

    public void setCount(int count) {
        MMKV.mmkvWithID("debris").encode("debris_count", count);
    }

    public int getCount() {
        // A count that was never written reads as 0, so every cell starts uncollected.
        return MMKV.mmkvWithID("debris").decodeInt("debris_count", 0);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * DEBRIS_TOTAL 个格子，前 getCount() 个已集到。
     */
    public List<DebrisItem> getDebrisList() {
        int count = getCount();
        List<DebrisItem> list = new ArrayList<>();
        for (int i = 0; i < DEBRIS_TOTAL; i++) {
            // Example: a count of 3 marks cells 0–2 collected and 3–9 not; a count of 10 or more
            // marks all of them, and a negative count marks none.
            list.add(new DebrisItem(i, i < count));
        }
        return list;
    }

    public Observable<FindFragmentResponse> requestFindFragment(FindFragmentRequest request) {
        return ApiClient.getService().findFragment(request);
    }

    public Observable<LuckResponse> requestLuck(LuckRequest request) {
        return ApiClient.getService().requestLuck(request);
    }
}
