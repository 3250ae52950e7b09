package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Body of report/create (ApiService): the reported service or demand, the chosen reason and the
 * user's own words.
 */
public class TipOffEnquiries {
    /** the service or demand id */
    private String businessId;
    /** 1 service, 2 demand */
    private int businessType;
    /** id of the reason from report_category/list */
    private long reportCategoryId;
    private String content;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getReportCategoryId() {
        return reportCategoryId;
    }

    public void setReportCategoryId(long reportCategoryId) {
        this.reportCategoryId = reportCategoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
