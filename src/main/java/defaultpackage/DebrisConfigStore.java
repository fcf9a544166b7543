package defaultpackage;

import com.lorvitec.king.bean.response.ConfigResponse;

/**
 * 碎片的额外配置：登录时保存的配置中的碎片部分。
 */
public class DebrisConfigStore {

    private static final DebrisConfigStore INSTANCE = new DebrisConfigStore();

    public static DebrisConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * Before sign-in has stored a config this is an empty one (no tasks), not null.
     */
    public ConfigResponse.DebrisCfgBean getConfig() {
        ConfigResponse.DebrisCfgBean config = AppPrefs.getConfigResponse().getDebrisCfg();
        // A new empty config on each call, so changes to it are not kept.
        return config != null ? config : new ConfigResponse.DebrisCfgBean();
    }
}
