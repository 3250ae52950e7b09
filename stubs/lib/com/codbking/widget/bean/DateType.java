// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: which wheels a DatePickDialog shows
// (TYPE_YMD: year, month and day).
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
