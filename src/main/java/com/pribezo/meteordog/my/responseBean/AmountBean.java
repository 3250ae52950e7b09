package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The guarantee fund amounts to choose from, in yuan as text.
 */
public class AmountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> amounts;

        public List<String> getAmounts() {
            return amounts;
        }

        public void setAmounts(List<String> amounts) {
            this.amounts = amounts;
        }
    }
}
