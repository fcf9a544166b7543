package com.lorvitec.king.bean.response;

/**
 * Answer to a debris find: the user's debris count and how many this find added.
 */
public class FindFragmentResponse {

    private int count;
    /**
     * count is the total after this find. For example, count 5 with addCount 1 means 4 before.
     */
    private int addCount;

    public int getCount() {
        return count;
    }

    public int getAddCount() {
        return addCount;
    }
}
