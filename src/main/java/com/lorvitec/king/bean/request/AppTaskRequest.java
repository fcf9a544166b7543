package com.lorvitec.king.bean.request;

import java.util.List;

/**
 * Body of an app task claim: the tasks done and how often.
 */
public class AppTaskRequest {

    private String appname;
    private String userUuid;
    private List<TaskList> taskList;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    /**
     * One task id and the number of times it was done.
     */
    public static class TaskList {

        /**
         * Fixed at construction, so a task entry cannot change once it is in the list.
         */
        private final int taskId;
        /**
         * How many times taskId was done, not a coin amount.
         */
        private final int count;

        public TaskList(int taskId, int count) {
            this.taskId = taskId;
            this.count = count;
        }
    }
}
