package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Body of report/create (ApiService); no caller in the first commit fills it.
 */
public class TipOffEnquiries {
}
