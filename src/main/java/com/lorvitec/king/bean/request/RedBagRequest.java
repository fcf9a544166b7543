/*
 * Names the red bag by its id and says whether the doubled reward is asked for.
 */
package com.lorvitec.king.bean.request;

/**
 * Body of a red bag opening.
 */
public class RedBagRequest {

    private String appname;
    private String userUuid;
    /**
     * Zero until setRedBagId runs, the default of a long field.
     */
    private long redBagId;
    private boolean doubleReward;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setRedBagId(long redBagId) {
        this.redBagId = redBagId;
    }

    public void setDoubleReward(boolean doubleReward) {
        this.doubleReward = doubleReward;
    }
}
