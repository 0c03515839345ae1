/*
 * Holds a total plus a list of daily missions, each carrying a title, descs and two progress
 * counts. totalCount is its own field and is not derived from the list size. The class computes
 * nothing; callers compare the counts.
 */
package com.galvora.athome100.model.help;

import java.util.List;

/**
 * The daily missions plus their total.
 */
public class DaysMission {

    /**
     * Stored as given; it can differ from rows.size().
     */
    private int totalCount;
    /**
     * Null until setRows is called, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * task_cnt_en of task_cnt done; equal counts mean complete.
     */
    public static class RowsBean {

        private String title;
        private String descs;
        /**
         * Example: task_cnt 3 with task_cnt_en 2 means two of three are done; only task_cnt_en 3
         * counts as complete.
         */
        private int task_cnt;
        private int task_cnt_en;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public int getTask_cnt() {
            return task_cnt;
        }

        public void setTask_cnt(int task_cnt) {
            this.task_cnt = task_cnt;
        }

        public int getTask_cnt_en() {
            return task_cnt_en;
        }

        public void setTask_cnt_en(int task_cnt_en) {
            this.task_cnt_en = task_cnt_en;
        }
    }
}
