/*
 * Nests two lists: the data list holds named groups, and each group holds a chapter list of
 * ChapterBean entries, all with string fields and no setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the chapter practice list request: chapters and their sections.
 */
public class TiKuZhangJieLianXiMuLuBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null when a group has no chapter field. A flat position across groups needs the sizes of
         * all earlier chapter lists summed: if the first group holds 3 entries, the second group's
         * first entry sits at flat index 3.
         */
        private List<ChapterBean> chapter;

        public String getName() {
            return name;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public static class ChapterBean {
            private String id;
            private String class_chater;
            private String class_name;
            private String total;
            private String done;

            public String getId() {
                return id;
            }

            public String getClass_chater() {
                return class_chater;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getTotal() {
                return total;
            }

            public String getDone() {
                return done;
            }
        }
    }
}
