/*
 * Persists the app's flags, counters, timestamps, date strings and cached objects behind static
 * getters and setters, split between SpUtil and MMKV stores; a given key is only ever read from
 * the store it was written to. Many boolean flags pass true as their default and are flipped to
 * false once, so "true" means the event has not happened yet; several read-and-clear helpers
 * return true once and then false. Daily counters live in the MMKV "debris" store under keys that
 * end in today's "yyyy-MM-dd" date, so each day starts a fresh count with no reset step. The
 * configResponse and userInfo fields are in-memory copies that load lazily from an MMKV cache
 * keyed by class name, and fall back to empty objects.
 */
package defaultpackage;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.UserInfo;

import java.util.List;
import java.util.Set;

/**
 * Holds only static members, so every key, flag and cached object here is shared by the whole
 * process, and callers never create an instance.
 */
public class AppPrefs {

    /**
     * 应用是否第一次安装
     */
    private static final String IS_FIRST_INSTALL_APP = "leave";

    /**
     * 安装时间
     */
    private static final String INSTALL_TIME = "sp_install_time_a";

    /**
     * 按 key 记录的首次标记前缀
     */
    private static final String FIRST_TIME_ENTER_APP = "sp_first_key_";

    /**
     * 用户做了提现操作
     */
    private static final String IS_WITHDRAW_CASH = "IS_WITHDRAW_CASH";

    /**
     * 是否领取签到红包
     */
    private static final String IS_SING_IN_RED_BAG = "IS_SING_IN_RED_BAG";

    /**
     * 惊喜红包最后时间
     */
    private static final String SURPRISE_RED_BAG_TIME = "SURPRISE_RED_BAG_TIME";

    /**
     * 是否领取红包
     */
    private static final String IS_RECEIVE_RED_BAG = "IS_RECEIVE_RED_BAG";

    /**
     * 签到红包最后时间
     */
    private static final String SING_IN_RED_BAG_TIME = "SING_IN_RED_BAG_TIME";

    /**
     * 新用户红包
     */
    private static final String IS_NEW_USER_RED_BAG = "IS_NEW_USER_RED_BAG";

    /**
     * 是否显示更新确认框
     */
    private static final String IS_NEED_SHOW_UPDATE = "IS_NEED_SHOW_UPDATE";

    /**
     * 打开赚钱页的日期
     */
    private static final String OPEN_MAKE_MONEY_PAGE_TIME = "OPEN_MAKE_MONEY_PAGE_TIME";

    /**
     * 转盘时间
     */
    private static final String TurntableTime_Key = "TurntableTime_Key";

    /**
     * 转盘列表
     */
    private static final String TurntableList_Key = "TurntableList_Key";

    /**
     * 首页金钱图标显示首页
     */
    private static final String MONEYMOTIONSHOW = "MONEYMOTIONSHOW";

    /**
     * 首页金钱图标点击首页
     */
    private static final String MONEYMOTIONCLICK = "MONEYMOTIONCLICK";

    /**
     * 是否点击过玩法入口
     */
    private static final String CLICK_PLAY_ENTRANCE = "CLICK_PLAY_ENTRANCE";

    /**
     * 点击玩法入口的日期
     */
    private static final String CLICK_PLAY_ENTRANCE_TIME = "CLICK_PLAY_ENTRANCE_TIME";

    /**
     * 启动页广告是否首次展示
     */
    private static final String isSplashAdShowFirst = "isSplashAdShowFirst";

    /**
     * 启动页广告是否首次点击
     */
    private static final String isSplashAdClickFirst = "isSplashAdClickFirst";

    /**
     * 气泡时间
     */
    private static final String BUBBLE_BT_TIME = "BUBBLE_BT_TIME";

    /**
     * 权限领取到现在的步数
     */
    private static final String ADDSTEPNUM = "ADDSTEPNUM";

    /**
     * 权限领取到现在要减的步数
     */
    private static final String ADDDIFNUM = "ADDDIFNUM";

    /**
     * 是否超过领取步数目的
     */
    private static final String ADD_STEP = "ADDSTEP";

    /**
     * 是否超过领取差值
     */
    private static final String ADD_DIF = "ADDDIF";

    /**
     * 首次权限结果
     */
    private static final String isPermissionResultFirst = "isPermissionResultFirst";

    /**
     * 首次权限请求
     */
    private static final String isPermissionShowFirst = "isPermissionShowFirst";

    /**
     * 签到次数
     */
    private static final String SIGNCOUNT = "SIGNCOUNT";

    /**
     * 上次领钱时间
     */
    private static final String LAST_GET_MONEY_TIME = "LAST_GET_MONEY_TIME";

    /**
     * 气泡动画点击
     */
    private static final String BUBBLEMOTIONCLICK = "BUBBLEMOTIONCLICK";

    /**
     * 初次签到
     */
    private static final String FIRST_SIGN = "FIRST_SIGN";

    /**
     * 新气泡点击
     */
    private static final String newBubbleClick = "newBubbleClick";

    /**
     * 是否可刷新
     */
    private static final String canRefresh = "IS_CAN_REFRESH";

    /**
     * 新闪电标记
     */
    private static final String NEWFLASH = "NEWFLASH";

    /**
     * 是否首次打开 tab
     */
    private static final String NewOpenTab = "NewOpenTab";

    /**
     * 签到提醒的时间
     */
    private static final String SIGN_REMIDE_TIME = "SIGN_REMIDE_TIME";

    /**
     * 最新签到时间
     */
    private static final String SIGN_TIME = "SIGN_TIME";

    /**
     * 当天首次点击随机气泡的日期
     */
    private static final String CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY = "CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY";

    /**
     * 提现金额
     */
    private static final String WITHDRAWALAMOUNT = "withdrawal_amount";

    /**
     * 成语红包问题列表
     */
    private static final String QUESTION_IDS_LIST_KEY = "question_ids_list_key";

    /**
     * 成语红包答对次数
     */
    private static final String CORRECT_ANSWER_TIME = "correct_answer_time";

    /**
     * 成语红包答题总数
     */
    private static final String SUM_CORRECT_ANSWER_TIME = "sum_correct_answer_time";

    /**
     * 成语红包答题页码
     */
    private static final String ANSWER_QUESTION_PAGE = "answer_question_page";

    /**
     * 成语红包每次答题的index
     */
    private static final String ANSWER_QUESTION_INDEX = "answer_question_index";

    /**
     * 首页一天进度
     */
    private static final String ONE_DAY_PROGRESS = "one_day_progress";

    /**
     * 首页两天进度
     */
    private static final String TWO_DAY_PROGRESS = "two_day_progress";

    /**
     * 首页三天进度
     */
    private static final String THREE_DAY_PROGRESS = "three_day_progress";

    /**
     * 首页一天总数
     */
    private static final String ONE_DAY_TOTAL_RED_ENVELOPES = "one_day_total_red_envelopes";

    /**
     * 首页两天总数
     */
    private static final String TWO_DAY_TOTAL_RED_ENVELOPES = "two_day_total_red_envelopes";

    /**
     * 首页三天总数
     */
    private static final String THREE_DAY_TOTAL_RED_ENVELOPES = "three_day_total_red_envelopes";

    /**
     * 一天进度红包数量
     */
    private static final String ONE_DAY_PROGRESS_RED_ENVELOPES = "one_day_progress_red_envelopes";

    /**
     * 两天进度红包数量
     */
    private static final String TWO_DAY_PROGRESS_RED_ENVELOPES = "two_day_progress_red_envelopes";

    /**
     * 三天进度红包数量
     */
    private static final String THREE_DAY_PROGRESS_RED_ENVELOPES = "three_day_progress_red_envelopes";

    /**
     * 转盘红包点击标记
     */
    private static final String TurntableRedBagClick_Key = "TurntableRedBagClick_Key";

    /**
     * 是否第一次显示转盘引导
     */
    private static final String FIRSTSHOWBTURNTABBLEGUIDE = "FIRSTSHOWBTURNTABBLEGUIDE";

    /**
     * 是否首次大额红包
     */
    private static final String the_first_big_red_envelope = "the_first_big_red_envelope";

    /**
     * Prefix joined with a typeId in the "luckredbag" store, so each type gets its own entry;
     * typeId 3, for example, uses key "LuckRedBag_Key3".
     */
    private static final String LuckRedBag_Key = "LuckRedBag_Key";

    /**
     * Single fixed key inside the separate "suspendredbag" MMKV store, with no typeId suffix.
     */
    private static final String SuspendRedBag_Key = "SuspendRedBag_Key";

    /**
     * 成语已经答题的次数
     */
    private static final String IDIOM_TODAY_ANSWER_TIME = "idiom_today_answer_time";

    /**
     * 新用户引导
     */
    private static final String SHOWNEWGUIDE = "SHOWNEWGUIDE1";

    /**
     * 新转盘奖励标记
     */
    private static final String newRewardTurnTable = "newRewardTurnTable";

    /**
     * 首次授予权限的时间
     */
    private static final String PERMISSION_GRANTED_TIME_MS = "PERMISSION_GRANTED_TIME_MS";

    /**
     * 成语瓜分答对数量
     */
    private static final String IDIOM_BOX_ANSWER_TIME = "idiom_box_answer_time";

    /**
     * 壁纸次数
     */
    private static final String WALLPAPER_TIMES = "WALLPAPER_TIMES";

    /**
     * 全局 配置
     */
    public static ConfigResponse configResponse;

    /**
     * 全局 用户信息
     */
    public static UserInfo userInfo;

    /**
     * 设置是否第一次安装
     */
    public static void setFirstInstall(boolean isFirst) {
        // The value is stored under the literal key "leave", not a name like the constant's;
        // editing any key string here would orphan values already saved on devices, because reads
        // would then look under the new text.
        SpUtil.getInstance().put(IS_FIRST_INSTALL_APP, isFirst);
    }

    /**
     * 按用户区分的缓存 ID
     */
    public static String getCacheKey() {
        // Store id for per-user caching: "CACHE" followed by the session's user uuid, for example
        // uuid "u1" gives "CACHEu1". This depends on UserSession holding user info whenever it is
        // called.
        return "CACHE" + UserSession.getInstance().getUserInfo().getUserUuid();
    }

    /**
     * 获取标示 是否第一次安装
     */
    public static boolean isFirstInstall() {
        // Defaults to true, so a fresh install reads as first-install until
        // setFirstInstall(false) is called.
        return SpUtil.getInstance().getBoolean(IS_FIRST_INSTALL_APP, true);
    }

    /**
     * 记录第一次安装时间，已有记录时不更新
     */
    public static void recordInstallTimeIfAbsent() {
        // The install time default is 0, so any value at or below 0 counts as not yet recorded;
        // once a timestamp is written, later calls skip the write and the first time is kept.
        if (getInstallTime() <= 0) {
            SpUtil.getInstance().put(INSTALL_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 获取标示 获取安装时间
     */
    public static long getInstallTime() {
        return SpUtil.getInstance().getLong(INSTALL_TIME, 0L);
    }

    /**
     * 每个 key 只在第一次返回 true
     */
    public static boolean isFirstTimeForKey(String key) {
        // Each caller's key gets its own flag: key "guide" reads and writes "sp_first_key_guide".
        // The default passed is true, and the flag is cleared right after a true read, so the
        // first call for a key returns true and each later call for it returns false.
        boolean isFirst = SpUtil.getInstance().getBoolean(FIRST_TIME_ENTER_APP + key, true);
        if (isFirst) {
            SpUtil.getInstance().put(FIRST_TIME_ENTER_APP + key, false);
        }
        return isFirst;
    }

    /**
     * 设置 已经做了提现操作
     */
    public static void markWithdrawCash() {
        SpUtil.getInstance().put(IS_WITHDRAW_CASH, true);
    }

    /**
     * 是否 已经做了提现操作
     */
    public static boolean isWithdrawCash() {
        // Default false: a user counts as having withdrawn only after markWithdrawCash has run.
        return SpUtil.getInstance().getBoolean(IS_WITHDRAW_CASH, false);
    }

    /**
     * 设置 领取了签到红包
     */
    public static void markSignInRedBag() {
        // Setting the received flag and then stamping the time keeps the two sign-in values
        // together; callers that only need a fresh timestamp can call saveSignInRedBagTime alone.
        SpUtil.getInstance().put(IS_SING_IN_RED_BAG, true);
        saveSignInRedBagTime();
    }

    /**
     * 设置 保存签到红包时间
     */
    public static void saveSignInRedBagTime() {
        // Stores the current epoch milliseconds, overwriting the previous stamp each time.
        SpUtil.getInstance().put(SING_IN_RED_BAG_TIME, System.currentTimeMillis());
    }

    /**
     * 设置 领取了惊喜红包时间
     */
    public static void saveSurpriseRedBagTime() {
        // Only the time is stored for the surprise red bag; there is no separate received flag for
        // it here.
        SpUtil.getInstance().put(SURPRISE_RED_BAG_TIME, System.currentTimeMillis());
    }

    /**
     * 设置 领取了红包
     */
    public static void markRedBagReceived() {
        SpUtil.getInstance().put(IS_RECEIVE_RED_BAG, true);
    }

    /**
     * 设置 新用户领取了红包
     */
    public static void markNewUserRedBag() {
        SpUtil.getInstance().put(IS_NEW_USER_RED_BAG, true);
    }

    /**
     * 是否 点击新气泡
     */
    public static boolean isNewBubbleClick() {
        // Inverted sense: true, also the default passed, means the new bubble has not been clicked
        // yet; markNewBubbleClicked writes false.
        return SpUtil.getInstance().getBoolean(newBubbleClick, true);
    }

    /**
     * 设置 点击新气泡
     */
    public static void markNewBubbleClicked() {
        SpUtil.getInstance().put(newBubbleClick, false);
    }

    /**
     * 是否初次签到
     */
    public static boolean isFirstSign() {
        // True until markFirstSignDone writes false, so a fresh install is treated as never having
        // signed in.
        return SpUtil.getInstance().getBoolean(FIRST_SIGN, true);
    }

    /**
     * 设置 初次签到完成
     */
    public static void markFirstSignDone() {
        SpUtil.getInstance().put(FIRST_SIGN, false);
    }

    /**
     * 权限结果是否首次，读取后清除标记
     */
    public static boolean isFirstPermissionResult() {
        // Same read-and-clear pattern as isFirstTimeForKey, but on one fixed key: the first call
        // returns true and stores false, and every later call returns false.
        boolean isFirst = SpUtil.getInstance().getBoolean(isPermissionResultFirst, true);
        if (isFirst) {
            SpUtil.getInstance().put(isPermissionResultFirst, false);
        }
        return isFirst;
    }

    /**
     * 设置 权限奖励已领取
     */
    public static void markPermissionReward() {
        // Uses an inline literal key rather than a named constant; isPermissionReward reads the
        // same string, so both must be changed together.
        SpUtil.getInstance().put("PERMISSION_REWARD", true);
    }

    /**
     * 是否 权限奖励已领取
     */
    public static boolean isPermissionReward() {
        return SpUtil.getInstance().getBoolean("PERMISSION_REWARD", false);
    }

    /**
     * 权限请求是否首次，读取后清除标记
     */
    public static boolean isFirstPermissionShow() {
        // Read-and-clear: only the first call after install returns true, so a caller should act
        // on that result at once rather than query again later.
        boolean isFirst = SpUtil.getInstance().getBoolean(isPermissionShowFirst, true);
        if (isFirst) {
            SpUtil.getInstance().put(isPermissionShowFirst, false);
        }
        return isFirst;
    }

    /**
     * 启动页广告是否首次点击，读取后清除标记
     */
    public static boolean isFirstSplashAdClick() {
        // Clears the flag as it is read, so the first-click case for the splash ad can be seen by
        // only one caller.
        boolean isFirst = SpUtil.getInstance().getBoolean(isSplashAdClickFirst, true);
        if (isFirst) {
            SpUtil.getInstance().put(isSplashAdClickFirst, false);
        }
        return isFirst;
    }

    /**
     * 启动页广告是否首次展示，读取后清除标记
     */
    public static boolean isFirstSplashAdShow() {
        // Read-and-clear: the first splash ad display returns true, and every later display
        // returns false.
        boolean isFirst = SpUtil.getInstance().getBoolean(isSplashAdShowFirst, true);
        if (isFirst) {
            SpUtil.getInstance().put(isSplashAdShowFirst, false);
        }
        return isFirst;
    }

    /**
     * 设置 新闪电已处理
     */
    public static void markNewFlashDone() {
        // Writes false to NEWFLASH, which both isNewFlashEnabled and isNewFlash then read as
        // false.
        SpUtil.getInstance().put(NEWFLASH, false);
    }

    /**
     * 设置 气泡动画点击完成
     */
    public static void markBubbleMotionClickDone() {
        SpUtil.getInstance().put(BUBBLEMOTIONCLICK, false);
    }

    /**
     * 是否 气泡动画未点击
     */
    public static boolean isBubbleMotionClick() {
        // True, the default passed, means the bubble animation has not been clicked;
        // markBubbleMotionClickDone writes false.
        return SpUtil.getInstance().getBoolean(BUBBLEMOTIONCLICK, true);
    }

    /**
     * 是否 金币动画未点击
     */
    public static boolean isMoneyMotionClick() {
        // Same inverted sense as the bubble flag: true until markMoneyMotionClickDone runs.
        return SpUtil.getInstance().getBoolean(MONEYMOTIONCLICK, true);
    }

    /**
     * 设置 金币动画第一次点击完成
     */
    public static void markMoneyMotionClickDone() {
        SpUtil.getInstance().put(MONEYMOTIONCLICK, false);
    }

    /**
     * 是否 新闪电
     */
    public static boolean isNewFlashEnabled() {
        // Reads the same key with the same default as isNewFlash, so both methods always return
        // the same value.
        return SpUtil.getInstance().getBoolean(NEWFLASH, true);
    }

    /**
     * 是否 新闪电
     */
    public static boolean isNewFlash() {
        return SpUtil.getInstance().getBoolean(NEWFLASH, true);
    }

    /**
     * 获取标示，金币首页是否第一次显示
     */
    public static boolean isMoneyMotionShow() {
        // True until markMoneyMotionShown writes false, so the first home-page display of the coin
        // animation can be detected.
        return SpUtil.getInstance().getBoolean(MONEYMOTIONSHOW, true);
    }

    /**
     * 设置 金币首次显示完成
     */
    public static void markMoneyMotionShown() {
        SpUtil.getInstance().put(MONEYMOTIONSHOW, false);
    }

    public static Set<String> getCookies() {
        // Passes null as the default, so callers must handle a null set when no cookies have been
        // saved.
        return SpUtil.getInstance().getStringSet("COOKIE", null);
    }

    public static void setCookies(Set<String> cookies) {
        // Stores the whole cookie set under the literal key "COOKIE", replacing any previous set.
        SpUtil.getInstance().put("COOKIE", cookies);
    }

    /**
     * 上次领钱时间
     */
    public static long getLastGetMoneyTime() {
        // The default of 0 stands for no recorded time; callers comparing against the current time
        // should treat 0 as never.
        return SpUtil.getInstance().getLong(LAST_GET_MONEY_TIME, 0L);
    }

    /**
     * 修改上次领钱时间
     */
    public static void setLastGetMoneyTime(long lastGetMoneyTime) {
        SpUtil.getInstance().put(LAST_GET_MONEY_TIME, lastGetMoneyTime);
    }

    /**
     * 是否超过领取步数目的
     */
    public static boolean isAddStep() {
        return SpUtil.getInstance().getBoolean(ADD_STEP);
    }

    /**
     * 修改是否超过领取步数目的
     */
    public static void setAddStep(boolean isAddStep) {
        SpUtil.getInstance().put(ADD_STEP, isAddStep);
    }

    /**
     * 权限领取到现在的步数
     */
    public static int getAddStepNum() {
        // Step counts default to 0 and are stored as ints in SpUtil, separate from the MMKV-backed
        // counters further down.
        return SpUtil.getInstance().getInt(ADDSTEPNUM, 0);
    }

    /**
     * 修改权限领取到现在的步数
     */
    public static void setAddStepNum(int addStepNum) {
        SpUtil.getInstance().put(ADDSTEPNUM, addStepNum);
    }

    /**
     * 是否超过点击权限后选定步数内的差值
     */
    public static boolean isAddDif() {
        // Default false: the difference threshold counts as not passed until setAddDif(true) is
        // called.
        return SpUtil.getInstance().getBoolean(ADD_DIF, false);
    }

    /**
     * 修改超过点击权限后选定步数内的差值
     */
    public static void setAddDif(boolean isAddDif) {
        SpUtil.getInstance().put(ADD_DIF, isAddDif);
    }

    /**
     * 获取点击权限后选定步数内的差值显示值
     */
    public static int getAddDifNum() {
        return SpUtil.getInstance().getInt(ADDDIFNUM, 0);
    }

    /**
     * 设置点击权限后选定步数内的差值显示值
     */
    public static void setAddDifNum(int addDifNum) {
        SpUtil.getInstance().put(ADDDIFNUM, addDifNum);
    }

    public static int getPreviousStepCount() {
        return SpUtil.getInstance().getInt("PREVIOUS_STEP_COUNT", 0);
    }

    public static String getPreviousDate() {
        // Read with no explicit default; pair it with setPreviousDate, which writes the same
        // literal key "PREVIOUS_DATE".
        return SpUtil.getInstance().getString("PREVIOUS_DATE");
    }

    public static void setPreviousDate(String previousDate) {
        SpUtil.getInstance().put("PREVIOUS_DATE", previousDate);
    }

    /**
     * 修改是否完成步数目标
     */
    public static void setFinishStepTarget(boolean finished) {
        // Literal key "ISFINISHSTEPTARGET"; any reader elsewhere must use exactly this string.
        SpUtil.getInstance().put("ISFINISHSTEPTARGET", finished);
    }

    public static void setLastApplyTime(long lastApplyTime) {
        // Stored under the literal key "LASTAPPLYTIMEMSS".
        SpUtil.getInstance().put("LASTAPPLYTIMEMSS", lastApplyTime);
    }

    public static void setCanRefresh(boolean isCanRefresh) {
        // Stored under "IS_CAN_REFRESH", the string held in the canRefresh constant, not under the
        // constant's name.
        SpUtil.getInstance().put(canRefresh, isCanRefresh);
    }

    /**
     * 获取签到次数
     */
    public static int getSignCount() {
        // Default 0, so a user with no recorded sign-ins reads as zero; setSignCount overwrites
        // the total rather than adding to it.
        return SpUtil.getInstance().getInt(SIGNCOUNT, 0);
    }

    /**
     * 记录签到次数
     */
    public static void setSignCount(int signCount) {
        SpUtil.getInstance().put(SIGNCOUNT, signCount);
    }

    /**
     * 是否显示更新提示弹窗
     */
    public static boolean isNeedShowUpdate() {
        // Default true, so the update prompt counts as needed until setNeedShowUpdate(false) is
        // written.
        return SpUtil.getInstance().getBoolean(IS_NEED_SHOW_UPDATE, true);
    }

    /**
     * 是否需要显示更新提示弹窗
     */
    public static void setNeedShowUpdate(boolean isNeedShowUpdate) {
        SpUtil.getInstance().put(IS_NEED_SHOW_UPDATE, isNeedShowUpdate);
    }

    /**
     * 获取打开赚钱页的日期，默认今天
     */
    public static String getOpenMakeMoneyPageTime() {
        // When nothing is stored, the default is today's date formatted "yyyy-MM-dd", so a
        // never-opened page compares as opened today; stored values must use the same pattern for
        // string comparison to work.
        return SpUtil.getInstance().getString(OPEN_MAKE_MONEY_PAGE_TIME, DateUtils2.format("yyyy-MM-dd"));
    }

    /**
     * 设置打开赚钱页的日期
     */
    public static void setOpenMakeMoneyPageTime(String openMakeMoneyPageTime) {
        SpUtil.getInstance().put(OPEN_MAKE_MONEY_PAGE_TIME, openMakeMoneyPageTime);
    }

    public static String getOpenDzzTime() {
        // Default is an empty string when no time has been stored.
        return SpUtil.getInstance().getString("TIME_OPEN_DZZ", "");
    }

    public static void setOpenDzzTime(String openDzzTime) {
        SpUtil.getInstance().put("TIME_OPEN_DZZ", openDzzTime);
    }

    /**
     * 转盘红包点击标记
     */
    public static boolean isTurntableRedBagClick(int typeId) {
        // Uses its own MMKV store, "TurntableRedBagClick", with one key per typeId: typeId 2 reads
        // "TurntableRedBagClick_Key2"; an unset type reads false.
        return MMKV.mmkvWithID("TurntableRedBagClick").decodeBool(TurntableRedBagClick_Key + typeId, false);
    }

    /**
     * 转盘红包点击标记
     */
    public static void setTurntableRedBagClick(boolean isClick, int typeId) {
        MMKV.mmkvWithID("TurntableRedBagClick").encode(TurntableRedBagClick_Key + typeId, isClick);
    }

    /**
     * 获取转盘时间
     */
    public static String getTurntableTime() {
        // decodeString with no default returns null when nothing has been stored in the
        // "TurntableTime" store.
        return MMKV.mmkvWithID("TurntableTime").decodeString(TurntableTime_Key);
    }

    /**
     * 设置转盘时间
     */
    public static void setTurntableTime(String openTurntableTime) {
        MMKV.mmkvWithID("TurntableTime").encode(TurntableTime_Key, openTurntableTime);
    }

    /**
     * 获取转盘列表
     */
    public static String getTurntableList() {
        // Holds the list as one opaque string in the "TurntableList" store; parsing it is left to
        // the caller.
        return MMKV.mmkvWithID("TurntableList").decodeString(TurntableList_Key);
    }

    /**
     * 设置转盘列表
     */
    public static void setTurntableList(String turntableList) {
        MMKV.mmkvWithID("TurntableList").encode(TurntableList_Key, turntableList);
    }

    /**
     * 是否自动转盘
     */
    public static boolean isAutoTurntable() {
        // A separate "AutoTurntable" MMKV store; defaults to false when unset.
        return MMKV.mmkvWithID("AutoTurntable").decodeBool("AutoTurntable_Key", false);
    }

    /**
     * 设置是否自动转盘
     */
    public static void setAutoTurntable(boolean isAutoTurntable) {
        MMKV.mmkvWithID("AutoTurntable").encode("AutoTurntable_Key", isAutoTurntable);
    }

    /**
     * 返回之前的标记，首次调用后标记置为 true
     */
    public static boolean hasSwitchedMainPage() {
        // Returns the value from before the call and then records true, the opposite of the
        // read-and-clear helpers above: the first call returns false and every later call returns
        // true.
        boolean switched = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        if (!switched) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return switched;
    }

    public static boolean isMakeMoneyNew() {
        // Default true; markMakeMoneyNotNew writes false to this key, while markMakeMoneyClicked
        // writes to a different key, "MAKE_MONEY_IS_CLICK".
        return SpUtil.getInstance().getBoolean("MAKE_MONEY_IS_NEW", true);
    }

    public static void markMakeMoneyClicked() {
        SpUtil.getInstance().put("MAKE_MONEY_IS_CLICK", true);
    }

    public static void markMakeMoneyNotNew() {
        SpUtil.getInstance().put("MAKE_MONEY_IS_NEW", false);
    }

    public static int getOneDayProgress() {
        // The day-progress values live in the default MMKV store, not SpUtil, so a reset of one
        // store leaves the other untouched.
        return MMKV.defaultMMKV().decodeInt(ONE_DAY_PROGRESS, 0);
    }

    public static int getTwoDayProgress() {
        return MMKV.defaultMMKV().decodeInt(TWO_DAY_PROGRESS, 0);
    }

    public static int getThreeDayProgress() {
        return MMKV.defaultMMKV().decodeInt(THREE_DAY_PROGRESS, 0);
    }

    /**
     * 设置一天进度
     *
     * @param oneDayProgress 一天进度
     */
    public static void setOneDayProgress(int oneDayProgress) {
        // Plain overwrite of the value; no range is enforced here, so callers own any bounds on
        // progress.
        MMKV.defaultMMKV().encode(ONE_DAY_PROGRESS, oneDayProgress);
    }

    /**
     * 设置两天进度
     *
     * @param twoDayProgress 两天进度
     */
    public static void setTwoDayProgress(int twoDayProgress) {
        MMKV.defaultMMKV().encode(TWO_DAY_PROGRESS, twoDayProgress);
    }

    /**
     * 设置三天进度
     *
     * @param threeDayProgress 三天进度
     */
    public static void setThreeDayProgress(int threeDayProgress) {
        MMKV.defaultMMKV().encode(THREE_DAY_PROGRESS, threeDayProgress);
    }

    /**
     * 设置一天总数
     *
     * @param oneDayTotalRedEnvelopes 一天总数
     */
    public static void setOneDayTotalRedEnvelopes(int oneDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(ONE_DAY_TOTAL_RED_ENVELOPES, oneDayTotalRedEnvelopes);
    }

    /**
     * 设置两天总数
     *
     * @param twoDayTotalRedEnvelopes 两天总数
     */
    public static void setTwoDayTotalRedEnvelopes(int twoDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(TWO_DAY_TOTAL_RED_ENVELOPES, twoDayTotalRedEnvelopes);
    }

    /**
     * 设置三天总数
     *
     * @param threeDayTotalRedEnvelopes 三天总数
     */
    public static void setThreeDayTotalRedEnvelopes(int threeDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(THREE_DAY_TOTAL_RED_ENVELOPES, threeDayTotalRedEnvelopes);
    }

    public static int getAnswerQuestionPage() {
        // The page defaults to 1 while the index below defaults to 0, so pages count from 1 and
        // positions inside a page count from 0.
        return MMKV.defaultMMKV().decodeInt(ANSWER_QUESTION_PAGE, 1);
    }

    /**
     * 设置成语红包答题页码
     */
    public static void setAnswerQuestionPage(int page) {
        MMKV.defaultMMKV().encode(ANSWER_QUESTION_PAGE, page);
    }

    public static int getAnswerQuestionIndex() {
        // Default 0 puts an unset index at the first question of the current page.
        return MMKV.defaultMMKV().decodeInt(ANSWER_QUESTION_INDEX, 0);
    }

    /**
     * 设置成语红包答题 index
     */
    public static void setAnswerQuestionIndex(int index) {
        MMKV.defaultMMKV().encode(ANSWER_QUESTION_INDEX, index);
    }

    /**
     * 设置成语瓜分答对数量
     */
    public static void setIdiomBoxAnswerTime(int answerTime) {
        MMKV.defaultMMKV().encode(IDIOM_BOX_ANSWER_TIME, answerTime);
    }

    public static int getCorrectAnswerTime() {
        // Correct answers and the total answered are stored separately; each setter replaces the
        // stored value instead of adding to it.
        return MMKV.defaultMMKV().decodeInt(CORRECT_ANSWER_TIME, 0);
    }

    /**
     * 设置成语红包答对次数
     */
    public static void setCorrectAnswerTime(int correctAnswer) {
        MMKV.defaultMMKV().encode(CORRECT_ANSWER_TIME, correctAnswer);
    }

    public static int getSumCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt(SUM_CORRECT_ANSWER_TIME, 0);
    }

    /**
     * 设置成语红包答题总数
     */
    public static void setSumCorrectAnswerTime(int sumCorrectAnswer) {
        MMKV.defaultMMKV().encode(SUM_CORRECT_ANSWER_TIME, sumCorrectAnswer);
    }

    /**
     * 设置两天进度红包数量
     */
    public static void setTwoDayProgressRedEnvelopes(int twoDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode(TWO_DAY_PROGRESS_RED_ENVELOPES, twoDayProgressRedEnvelopes);
    }

    /**
     * 获取成语红包问题 id 列表
     */
    public static List<Long> getQuestionIds() {
        // Returns null both when the key is absent and when an empty string was stored, so callers
        // must check for null before use.
        List<Long> questionIds;
        String json = MMKV.defaultMMKV().decodeString(QUESTION_IDS_LIST_KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken keeps the element type as Long; parsing into a raw List would give Gson's
        // default number type, Double, instead.
        questionIds = new Gson().fromJson(json, new TypeToken<List<Long>>() {
        }.getType());
        return questionIds;
    }

    /**
     * 设置成语红包问题 id 列表
     */
    public static void setQuestionIds(List<Long> questionIds) {
        // Gson turns a null list into the JSON text "null", which getQuestionIds parses back to
        // null, so clearing with null also round-trips.
        String json = new Gson().toJson(questionIds);
        MMKV.defaultMMKV().encode(QUESTION_IDS_LIST_KEY, json);
    }

    /**
     * 设置成语今日已答题次数
     */
    public static void setIdiomTodayAnswerTime(int answerTime) {
        MMKV.defaultMMKV().encode(IDIOM_TODAY_ANSWER_TIME, answerTime);
    }

    public static String getWithdrawalAmount() {
        // The amount is kept as a string with default "0", so formatting and parsing are up to
        // callers.
        return MMKV.defaultMMKV().decodeString(WITHDRAWALAMOUNT, "0");
    }

    /**
     * 设置提现金额
     */
    public static void setWithdrawalAmount(String withdrawalAmount) {
        MMKV.defaultMMKV().encode(WITHDRAWALAMOUNT, withdrawalAmount);
    }

    public static String getRedEnvelopeDetails() {
        return MMKV.defaultMMKV().decodeString("red_envelope_details", "");
    }

    public static void setRedEnvelopeDetails(String redEnvelopeDetails) {
        MMKV.defaultMMKV().encode("red_envelope_details", redEnvelopeDetails);
    }

    public static int getWaterGoal() {
        // Defaults to 1200 when no goal has been saved.
        return MMKV.defaultMMKV().decodeInt("water_goal", 1200);
    }

    public static void setWaterGoal(int waterGoal) {
        MMKV.defaultMMKV().encode("water_goal", waterGoal);
    }

    public static long getFirstRedEnvelopeTime() {
        // Default 0 means no first red envelope time has been stored.
        return SpUtil.getInstance().getLong("first_red_envelope", 0L);
    }

    public static void setFirstRedEnvelopeTime(long firstRedEnvelopeTime) {
        SpUtil.getInstance().put("first_red_envelope", firstRedEnvelopeTime);
    }

    /**
     * 今天是否领取过免费碎片
     */
    public static boolean isDebrisFreeObtained() {
        // The key ends in today's date, "setHasObtainDebrisFree_<yyyy-MM-dd>", so the flag starts
        // false again on each new day with no reset call; keys from earlier days stay in the
        // "debris" store.
        String key = "setHasObtainDebrisFree" + "_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeBool(key, false);
    }

    /**
     * 设置今天领取过免费碎片
     */
    public static void markDebrisFreeObtained() {
        // Must build exactly the same key as isDebrisFreeObtained, or the flag written today would
        // not be found when read.
        String key = "setHasObtainDebrisFree" + "_" + DateUtils2.format("yyyy-MM-dd");
        MMKV.mmkvWithID("debris").encode(key, true);
    }

    /**
     * 今日每次转盘次数加一
     */
    public static void incrementEachTurntableTimesForDebris() {
        String key = "EachTurntableTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        // Read-add-write through the getter, which builds the identical date-suffixed key: a
        // stored count of 2 becomes 3, and the first call of a new day stores 1.
        int times = getEachTurntableTimesForDebris() + 1;
        MMKV.mmkvWithID("debris").encode(key, times);
    }

    /**
     * 今日每次转盘次数
     *
     * @return 今日每次转盘次数
     */
    public static int getEachTurntableTimesForDebris() {
        // Returns 0 for any day with no increments, since each date has its own key.
        String key = "EachTurntableTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 今日成语追加次数加一
     */
    public static void incrementDebrisAddIdiomTimes() {
        String key = "debris_add_idiom_times_" + DateUtils2.format("yyyy-MM-dd");
        // Goes through getDebrisAddIdiomTimes, which builds the same "debris_add_idiom_times_"
        // prefix; the two prefixes must stay identical or the count resets on every call.
        int times = getDebrisAddIdiomTimes() + 1;
        MMKV.mmkvWithID("debris").encode(key, times);
    }

    /**
     * 今日成语总次数加一
     */
    public static void incrementAllIdiomTimesForDebris() {
        String key = "AllIdiomTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        // Same daily increment pattern as the other debris counters: the getter reads today's key
        // and the new value is written back under it.
        int times = getAllIdiomTimesForDebris() + 1;
        MMKV.mmkvWithID("debris").encode(key, times);
    }

    /**
     * 今日成语总次数
     *
     * @return 今日成语总次数
     */
    public static int getAllIdiomTimesForDebris() {
        String key = "AllIdiomTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 今日转盘总次数加一
     */
    public static void incrementAllTurntableTimesForDebris() {
        String key = "AllTurntableTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        // Daily total for the turntable, kept apart from the per-spin count in
        // EachTurntableTimesForDebris.
        int times = getAllTurntableTimesForDebris() + 1;
        MMKV.mmkvWithID("debris").encode(key, times);
    }

    /**
     * 今日转盘总次数
     *
     * @return 今日转盘总次数
     */
    public static int getAllTurntableTimesForDebris() {
        String key = "AllTurntableTimesForDebris_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 今日观看次数加一
     */
    public static void incrementDebrisWatchTimes() {
        // The prefix ends in "debris_watch_times" and the date joins with a separate "_", giving
        // "debris_watch_times_<yyyy-MM-dd>", the same string the getter builds.
        String key = "debris_watch_times" + "_" + DateUtils2.format("yyyy-MM-dd");
        int times = getDebrisWatchTimes() + 1;
        MMKV.mmkvWithID("debris").encode(key, times);
    }

    /**
     * 今日观看次数
     *
     * @return 今日观看次数
     */
    public static int getDebrisWatchTimes() {
        String key = "debris_watch_times" + "_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 设置今日成语次数
     */
    public static void setDebrisIdiomTimes(int debrisIdiomTimes) {
        // Overwrites today's idiom count; it does not add to it.
        String key = "debris_idiom_times_" + DateUtils2.format("yyyy-MM-dd");
        MMKV.mmkvWithID("debris").encode(key, debrisIdiomTimes);
    }

    public static void markDebrisIdiomAdded() {
        // Marks today as already having had its idiom addition, under a separate date-suffixed key
        // from the count itself.
        String key = "debris_idiom_times_has_add_" + DateUtils2.format("yyyy-MM-dd");
        MMKV.mmkvWithID("debris").encode(key, true);
    }

    /**
     * 今日成语追加次数
     *
     * @return 今日成语追加次数
     */
    public static int getDebrisAddIdiomTimes() {
        String key = "debris_add_idiom_times_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 今日转盘追加次数
     *
     * @return 今日转盘追加次数
     */
    public static int getDebrisAddTurntableTimes() {
        String key = "debris_add_turntable_times_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 今日转盘追加次数清零
     */
    public static void resetDebrisAddTurntableTimes() {
        // Writes 0 only for today's key; earlier dates keep their stored values.
        String key = "debris_add_turntable_times_" + DateUtils2.format("yyyy-MM-dd");
        MMKV.mmkvWithID("debris").encode(key, 0);
    }

    /**
     * 今日转盘次数
     *
     * @return 今日转盘次数
     */
    public static int getDebrisTurntableTimes() {
        // Read under a date-suffixed key, so the value is 0 at the start of each day.
        String key = "debris_turntable_times_" + DateUtils2.format("yyyy-MM-dd");
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    /**
     * 设置碎片次数
     */
    public static void setDebrisTimes(int debrisTimes) {
        // No date suffix, unlike the other keys in the "debris" store, so this count carries over
        // from day to day.
        String key = "debris_times";
        MMKV.mmkvWithID("debris").encode(key, debrisTimes);
    }

    /**
     * 碎片次数
     *
     * @return 碎片次数
     */
    public static int getDebrisTimes() {
        String key = "debris_times";
        return MMKV.mmkvWithID("debris").decodeInt(key, 0);
    }

    public static boolean isNewRewardTurnTable() {
        // Default true, meaning the turntable reward is still new until the flag is set to false.
        return SpUtil.getInstance().getBoolean(newRewardTurnTable, true);
    }

    public static void setNewRewardTurnTable(boolean isNewRewardTurnTable) {
        SpUtil.getInstance().put(newRewardTurnTable, isNewRewardTurnTable);
    }

    public static boolean isNewReward() {
        // Separate literal key "newReward", apart from newRewardTurnTable; markNewRewardSeen
        // writes false here.
        return SpUtil.getInstance().getBoolean("newReward", true);
    }

    public static void markNewRewardSeen() {
        SpUtil.getInstance().put("newReward", false);
    }

    /**
     * 是否第一次大额红包
     */
    public static boolean isFirstBigRedEnvelope() {
        // True until setFirstBigRedEnvelope(false) is stored; the setter takes any value, so it
        // can also turn the flag back on.
        return SpUtil.getInstance().getBoolean(the_first_big_red_envelope, true);
    }

    /**
     * 设置第一次大额红包
     */
    public static void setFirstBigRedEnvelope(boolean isShow) {
        SpUtil.getInstance().put(the_first_big_red_envelope, isShow);
    }

    public static String getLuckRedBag(int typeId) {
        // Returns null when no config has been stored for the given typeId.
        return MMKV.mmkvWithID("luckredbag").decodeString(LuckRedBag_Key + typeId);
    }

    public static void setLuckRedBag(String config, int typeId) {
        MMKV.mmkvWithID("luckredbag").encode(LuckRedBag_Key + typeId, config);
    }

    public static void setSuspendRedBag(String config) {
        MMKV.mmkvWithID("suspendredbag").encode(SuspendRedBag_Key, config);
    }

    public static String getSportRedBag() {
        // Its own "sportredbag" store with one fixed key; null when unset.
        return MMKV.mmkvWithID("sportredbag").decodeString("SportRedBag_Key");
    }

    public static void setSportRedBag(String config) {
        MMKV.mmkvWithID("sportredbag").encode("SportRedBag_Key", config);
    }

    public static int getIdiomBoxAnswerTime() {
        // Reads the value that setIdiomBoxAnswerTime writes to the default MMKV store; 0 when
        // unset.
        return MMKV.defaultMMKV().decodeInt(IDIOM_BOX_ANSWER_TIME, 0);
    }

    public static int getIdiomTodayAnswerTime() {
        return MMKV.defaultMMKV().decodeInt(IDIOM_TODAY_ANSWER_TIME, 0);
    }

    public static boolean isActivityEnd() {
        return SpUtil.getInstance().getBoolean("is_activity_end", false);
    }

    public static void setActivityEnd(boolean isActivityEnd) {
        SpUtil.getInstance().put("is_activity_end", isActivityEnd);
    }

    public static float getTargetWeightValue() {
        // Float in the default MMKV store; 0.0f when no target weight has been saved.
        return MMKV.defaultMMKV().decodeFloat("sp_target_weight_value", 0.0f);
    }

    public static void setTargetWeightValue(float targetWeight) {
        MMKV.defaultMMKV().encode("sp_target_weight_value", targetWeight);
    }

    public static int getWallpaperTimes() {
        // Default 0 when no wallpaper count has been stored.
        return SpUtil.getInstance().getInt(WALLPAPER_TIMES, 0);
    }

    public static void setSelectedWallpaperResId(int resId) {
        SpUtil.getInstance().put("SELECTED_WALLPAPER_RES_ID", resId);
    }

    public static String getFirstComeWalk() {
        return SpUtil.getInstance().getString("FIRST_COME_WALK", "");
    }

    /**
     * 保存配置并写入用户缓存
     */
    public static void setConfigResponse(ConfigResponse config) {
        // Updates the in-memory copy first, then writes through to the per-user cache, whose store
        // id comes from getCacheKey and so from the current session's user.
        configResponse = config;
        saveToCache(config);
    }

    public static int getPreShowTreasureIndex2() {
        // Default -1 marks that no index has been stored yet, since 0 would be a real position.
        return SpUtil.getInstance().getInt("PRESHOWTREASUREINDEX2", -1);
    }

    public static void setPreShowTreasureIndex2(int index) {
        SpUtil.getInstance().put("PRESHOWTREASUREINDEX2", index);
    }

    public static void setPreShowTreasureIndex(int index) {
        // Writes "PRESHOWTREASUREINDEX", a different key from the "...INDEX2" pair above.
        SpUtil.getInstance().put("PRESHOWTREASUREINDEX", index);
    }

    public static void markNewOpenTabSeen() {
        SpUtil.getInstance().put(NewOpenTab, false);
    }

    public static boolean isNewOpenTab() {
        // True until markNewOpenTabSeen runs; FIRST_IN_TAB below is a separate flag on its own
        // key.
        return SpUtil.getInstance().getBoolean(NewOpenTab, true);
    }

    public static void markFirstInTabDone() {
        SpUtil.getInstance().put("FIRST_IN_TAB", false);
    }

    public static boolean isFirstInTab() {
        return SpUtil.getInstance().getBoolean("FIRST_IN_TAB", true);
    }

    public static void markAree() {
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static boolean isAree() {
        // Key "aree" in the default MMKV store, default false until markAree writes true.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }

    public static void markFirstGet25wCoin() {
        MMKV.mmkvWithID("coin").encode("firstGet25wCoin", true);
    }

    public static boolean isFirstGet25wCoin() {
        // Lives in the "coin" MMKV store and is false until the matching mark method writes true.
        return MMKV.mmkvWithID("coin").decodeBool("firstGet25wCoin", false);
    }

    public static void markGetMoney() {
        MMKV.mmkvWithID("money").encode("get_money", true);
    }

    public static boolean isGetMoney() {
        return MMKV.mmkvWithID("money").decodeBool("get_money", false);
    }

    public static void markKepAe() {
        // Opens the "kep_ae" store with mode value 2; every access to this store in this class
        // passes that same value.
        MMKV.mmkvWithID("kep_ae", 2).encode("kep_ae", true);
    }

    public static boolean isKepAe() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("kep_ae", false);
    }

    public static void markKepAeInit() {
        MMKV.mmkvWithID("kep_ae", 2).encode("init", true);
    }

    public static boolean isKepAeInit() {
        // The "init" flag shares the "kep_ae" store with the "kep_ae" flag but uses its own key.
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("init", false);
    }

    public static void markNewRedFirstPageFirstClick() {
        SpUtil.getInstance().put("NEW_RED_FIRST_PAGE_FIRST_CLICK", false);
    }

    public static boolean isNewRedFirstPageFirstClick() {
        // True until markNewRedFirstPageFirstClick writes false.
        return SpUtil.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", true);
    }

    public static void markNewRedFirstPageFirstShow() {
        SpUtil.getInstance().put("NEW_RED_FIRST_PAGE_FIRST_SHOW", false);
    }

    public static boolean isNewRedFirstPageFirstShow() {
        return SpUtil.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }

    public static void markNewRedSecondPageFirstClick() {
        SpUtil.getInstance().put("NEW_RED_SECOND_PAGE_FIRST_CLICK", false);
    }

    public static void markNewRedSecondPageFirstShow() {
        SpUtil.getInstance().put("NEW_RED_SECOND_PAGE_FIRST_SHOW", false);
    }

    public static boolean isMineLimitPacketFirstShow() {
        // Default true; the setter can store either value, so the flag can be set back to true.
        return SpUtil.getInstance().getBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", true);
    }

    public static void setMineLimitPacketFirstShow(boolean isFirstShow) {
        SpUtil.getInstance().put("MINE_LIMIT_PACKET_FIRST_SHOW", isFirstShow);
    }

    public static void setClickRoundBubbleFirstInSameDay(String clickRoundBubble) {
        SpUtil.getInstance().put(CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY, clickRoundBubble);
    }

    public static String getClickRoundBubbleFirstInSameDay() {
        // Default is a one-space string when no value has been stored; callers compare against
        // this string as it stands.
        return SpUtil.getInstance().getString(CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY, " ");
    }

    public static void setPlayEntranceTime(String playEntranceTime) {
        SpUtil.getInstance().put(CLICK_PLAY_ENTRANCE_TIME, playEntranceTime);
    }

    public static String getPlayEntranceTime() {
        // Same one-space default as the round-bubble date above.
        return SpUtil.getInstance().getString(CLICK_PLAY_ENTRANCE_TIME, " ");
    }

    public static void markPlayEntranceClicked() {
        // Writes true under CLICK_PLAY_ENTRANCE; the date of the click is kept separately by
        // setPlayEntranceTime.
        SpUtil.getInstance().put(CLICK_PLAY_ENTRANCE, true);
    }

    public static String getSignRemindTime() {
        // Default is an empty string when no reminder time is stored.
        return SpUtil.getInstance().getString(SIGN_REMIDE_TIME, "");
    }

    public static void setSignRemindTime(String signRemindTime) {
        SpUtil.getInstance().put(SIGN_REMIDE_TIME, signRemindTime);
    }

    public static String getSignTime() {
        return SpUtil.getInstance().getString(SIGN_TIME, "");
    }

    public static void setSignTime(String signTime) {
        SpUtil.getInstance().put(SIGN_TIME, signTime);
    }

    public static void setBubbleBtTime(long bubbleTime) {
        SpUtil.getInstance().put(BUBBLE_BT_TIME, bubbleTime);
    }

    public static long getShowRedRainTime() {
        // Stored in the "money" MMKV store as a long, 0 when never set.
        return MMKV.mmkvWithID("money").decodeLong("isShowRedRain", 0);
    }

    public static void setShowRedRainTime(long showRedRainTime) {
        MMKV.mmkvWithID("money").encode("isShowRedRain", showRedRainTime);
    }

    public static void markHomePageShown() {
        // Writes false under "isFirstHomePageShow" in the "money" store.
        MMKV.mmkvWithID("money").encode("isFirstHomePageShow", false);
    }

    public static void markNewGuideShown() {
        // Stores under "SHOWNEWGUIDE1", the string the SHOWNEWGUIDE constant holds.
        SpUtil.getInstance().put(SHOWNEWGUIDE, false);
    }

    public static void markIdiomGuideShown() {
        SpUtil.getInstance().put("IDIOM_GUIDE", true);
    }

    public static boolean isIdiomGuideShown() {
        return SpUtil.getInstance().getBoolean("IDIOM_GUIDE", false);
    }

    public static long getPermissionGrantedTime() {
        // Default -1 rather than 0, so a caller can tell "never granted" apart from any stored
        // timestamp.
        return SpUtil.getInstance().getLong(PERMISSION_GRANTED_TIME_MS, -1L);
    }

    public static void setPermissionGrantedTime(long grantedTime) {
        SpUtil.getInstance().put(PERMISSION_GRANTED_TIME_MS, grantedTime);
    }

    public static int getOneDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(ONE_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(TWO_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(THREE_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static int getOneDayProgressRedEnvelopes() {
        // Progress counts for the three day tiers are read from the default MMKV store with 0 when
        // unset.
        return MMKV.defaultMMKV().decodeInt(ONE_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(TWO_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(THREE_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static void setOneDayProgressRedEnvelopes(int progressRedEnvelopes) {
        MMKV.defaultMMKV().encode(ONE_DAY_PROGRESS_RED_ENVELOPES, progressRedEnvelopes);
    }

    public static void setThreeDayProgressRedEnvelopes(int progressRedEnvelopes) {
        MMKV.defaultMMKV().encode(THREE_DAY_PROGRESS_RED_ENVELOPES, progressRedEnvelopes);
    }

    public static String getTodayRecommendedPlay() {
        return SpUtil.getInstance().getString("TODAY_RECOMMENDED_PLAY", "");
    }

    /**
     * 追加今日推荐玩法，以逗号分隔
     */
    public static void appendTodayRecommendedPlay(String play) {
        // An empty or null play is ignored, so nothing is written for it.
        if (TextUtils.isEmpty(play)) {
            return;
        }
        // Appends "," plus the play to the stored text: starting from the empty default, appending
        // "a" then "b" stores ",a" and then ",a,b", so a comma comes first.
        SpUtil.getInstance().put("TODAY_RECOMMENDED_PLAY", getTodayRecommendedPlay() + "," + play);
    }

    public static void clearTodayRecommendedPlay() {
        SpUtil.getInstance().put("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void refreshData() {
        // Passes straight through to DataManager's shared instance.
        DataManager.getInstance().refresh();
    }

    public static UserInfo getUserInfo() {
        // Lazy load: the first call tries the shared "CACHE" store, and when that yields nothing
        // an empty UserInfo is created, so callers always get a non-null object.
        if (userInfo == null) {
            userInfo = loadFromSharedCache(UserInfo.class);
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        // The field takes the argument as given, even null, while the cache gets an empty UserInfo
        // in that case; a null field makes the next getUserInfo go back through the loading path.
        AppPrefs.userInfo = userInfo;
        if (AppPrefs.userInfo == null) {
            AppPrefs.saveToSharedCache(new UserInfo());
        } else {
            AppPrefs.saveToSharedCache(AppPrefs.userInfo);
        }
    }

    public static boolean saveToSharedCache(Object object) {
        // A null object writes nothing and still reports true.
        if (object == null) {
            return true;
        }
        if (object instanceof Parcelable) {
            AppLog.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            // Keyed by the runtime class name, so a subclass instance is stored under the
            // subclass's name and a load by its parent type will not find it; the MMKV encode
            // result is returned.
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), (Parcelable) object);
        } else {
            AppLog.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            // Types that are not Parcelable are stored as Gson JSON text under the same class-name
            // key.
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    public static boolean saveToCache(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof Parcelable) {
            AppLog.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            // Same as saveToSharedCache, but the store id comes from getCacheKey, so it needs a
            // user in UserSession and writes to that user's own store.
            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), (Parcelable) object);
        } else {
            AppLog.log("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID(getCacheKey()).encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    /**
     * Parcelable 类型只记录日志，返回 null
     */
    public static <T> T loadFromSharedCache(Class<T> type) {
        if (Parcelable.class.isAssignableFrom(type)) {
            // The Parcelable branch decodes the value only so it can be logged.
            Parcelable parcelable = MMKV.mmkvWithID("CACHE").decodeParcelable(type.getName(), (Class<Parcelable>) type);
            AppLog.log("cache", "=====> get from cache: " + type.getName() + ": " + ((parcelable == null) ? null : parcelable.toString()));
            return null;
        } else {
            String json = MMKV.mmkvWithID("CACHE").decodeString(type.getName(), null);
            AppLog.log("cache", "=====> get from cache: " + type.getName() + ": " + json);
            // An absent or empty entry gives null rather than an empty object; otherwise the JSON
            // is parsed back into the requested type.
            if (TextUtils.isEmpty(json)) return null;
            return new Gson().fromJson(json, type);
        }
    }

    /**
     * Parcelable 类型只记录日志，返回 null
     */
    public static <T> T loadFromCache(Class<T> type) {
        if (Parcelable.class.isAssignableFrom(type)) {
            // Parcelable types are decoded and logged, then fall through to the final return of
            // null.
            Parcelable parcelable = MMKV.mmkvWithID(getCacheKey()).decodeParcelable(type.getName(), (Class<Parcelable>) type);
            AppLog.log("cache", "=====> get from cache: " + type.getName() + ": " + ((parcelable == null) ? null : parcelable.toString()));
        } else {
            String json = MMKV.mmkvWithID(getCacheKey()).decodeString(type.getName(), null);
            AppLog.log("cache", "=====> get from cache: " + type.getName() + ": " + json);
            // Reads from the per-user store; empty or missing JSON returns null before Gson
            // parsing.
            if (TextUtils.isEmpty(json)) return null;
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public static ConfigResponse getConfigResponse() {
        // Lazy load from the per-user cache on first access; if nothing comes back, an empty
        // ConfigResponse is kept, so the field is never null after this call.
        if (configResponse == null) {
            configResponse = loadFromCache(ConfigResponse.class);
        }
        if (configResponse == null) {
            configResponse = new ConfigResponse();
        }
        return configResponse;
    }

    public static boolean isShowNotificationDialog() {
        // Default false, so the notification dialog counts as not to be shown until it is enabled.
        return SpUtil.getInstance().getBoolean("IS_SHOW_NOTIFICATION_DIALOG", false);
    }

    public static void setShowNotificationDialog(boolean show) {
        SpUtil.getInstance().put("IS_SHOW_NOTIFICATION_DIALOG", show);
    }

    public static void saveLastPlayCardTime() {
        SpUtil.getInstance().put("sp_last_play_card", System.currentTimeMillis());
    }

    public static long getLastPlayCardTime() {
        return SpUtil.getInstance().getLong("sp_last_play_card", 0);
    }

    /**
     * 今日打卡次数，跨天时清零
     */
    public static int getPlayCardCount() {
        // A read with a side effect: if the last stamp is not today, including the unset 0, the
        // count is written as 0 and the stamp set to now. A user whose last play was yesterday
        // with count 3 gets 0 back, and 0 is stored.
        if (DateUtils.isToday(getLastPlayCardTime())) {
            return SpUtil.getInstance().getInt("sp_play_card_count", 0);
        } else {
            SpUtil.getInstance().put("sp_play_card_count", 0);
            saveLastPlayCardTime();
            return 0;
        }
    }

    public static void incrementPlayCardCount() {
        // Goes through getPlayCardCount so a day rollover resets the count before adding one; with
        // 2 stored today, 3 is written.
        int count = getPlayCardCount();
        SpUtil.getInstance().put("sp_play_card_count", count + 1);
    }

    public static boolean isFirstShowTurntableGuide() {
        // True until markFirstShowTurntableGuideDone writes false; setHideTurntableGuide uses a
        // separate key.
        return SpUtil.getInstance().getBoolean(FIRSTSHOWBTURNTABBLEGUIDE, true);
    }

    public static void markFirstShowTurntableGuideDone() {
        SpUtil.getInstance().put(FIRSTSHOWBTURNTABBLEGUIDE, false);
    }

    public static void setHideTurntableGuide(boolean hide) {
        SpUtil.getInstance().put("IS_HIDE_TURNTABLE_GUIDE", hide);
    }
}
