package com.lorvitec.king.bean.enumlation;

/**
 * Where a coin record comes from; name is the label shown with the coins.
 */
public enum CoinRecordFromWhere {
    FROM_INSTALL_TASK("安装任务奖励");

    /**
     * `name` is this label, while the enum's name() gives "FROM_INSTALL_TASK".
     */
    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}
