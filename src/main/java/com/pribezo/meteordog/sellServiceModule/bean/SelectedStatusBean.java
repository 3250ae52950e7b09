/*
 * Records the current choice in each of three menus (category, filter and sort) as a position and,
 * for two of them, a title. Each part stays null until set.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class SelectedStatusBean {
    private Category category;
    private Filter filter;
    private Sort sort;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public static class Category {
        /**
         * position reads 0 when never set, the same as the first entry, so an unset choice looks
         * like a choice of index 0.
         */
        private int position;
        private String title;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Filter holds only a position; unlike Category and Sort, it has no title to read.
     */
    public static class Filter {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static class Sort {
        private int position;
        private String title;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
