package com.lorvitec.king.bean.response;

import java.util.List;

/**
 * The user's app config from the server; kept in the user's cache as JSON. Until the server's
 * arrives, the debris part is empty (no tasks).
 */
public class ConfigResponse {

    /**
     * Never null before the server's config arrives. Until then endDate and cfgList are null,
     * which means no tasks.
     */
    private DebrisCfgBean debrisCfg = new DebrisCfgBean();

    public DebrisCfgBean getDebrisCfg() {
        return debrisCfg;
    }

    /**
     * The debris tasks and their limits, and the day the debris activity ends (yyyy-MM-dd).
     */
    public static class DebrisCfgBean {

        private String endDate;
        /**
         * Null until filled from the server; treat null as an empty list.
         */
        private List<DebrisConfigBean> cfgList;

        public String getEndDate() {
            return endDate;
        }

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        /**
         * One debris task: its id, the most debris it gives, the plays it needs, and the status
         * and progress the app works out for it.
         */
        public static class DebrisConfigBean {

            /**
             * Field names are used as they stand; item_id and maxCont keep their spelling.
             */
            private int item_id;
            private int maxCont;
            private int playCount;
            /**
             * status and currentProgress have setters because the app works them out itself, not
             * the server.
             */
            private int status;
            private int currentProgress;

            public int getItem_id() {
                return item_id;
            }

            public int getMaxCont() {
                return maxCont;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }
        }
    }
}
