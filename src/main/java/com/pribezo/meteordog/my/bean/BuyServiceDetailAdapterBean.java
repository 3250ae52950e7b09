/*
 * Bundles one row's data: a buy-service detail record, a comment item, a reservation entry, a
 * score, a total count, a list of rating stats and a type string. It has no constructor logic, so
 * every reference starts null and both ints start at zero until the setters fill them.
 */
package com.pribezo.meteordog.my.bean;

import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.RatingStatsBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;

import java.util.List;

public class BuyServiceDetailAdapterBean {

    private BuyServiceDetailBean.DataBean dataBean;
    private SellServiceDetailCommentBean.DataBean.ItemsBean commentBean;
    private BuyServiceDetailBean.DataBean.DemandBean.ReservationBean reservationBean;
    /**
     * score and totalCount are plain ints with no link to the ratingStats list, and setting one
     * never updates the others, so callers must keep them consistent.
     */
    private int score;
    private int totalCount;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes made through it are seen by every holder.
     */
    private List<RatingStatsBean> ratingStats;
    private String type;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<RatingStatsBean> getRatingStats() {
        return ratingStats;
    }

    public void setRatingStats(List<RatingStatsBean> ratingStats) {
        this.ratingStats = ratingStats;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BuyServiceDetailBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(BuyServiceDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SellServiceDetailCommentBean.DataBean.ItemsBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(SellServiceDetailCommentBean.DataBean.ItemsBean commentBean) {
        this.commentBean = commentBean;
    }

    public BuyServiceDetailBean.DataBean.DemandBean.ReservationBean getReservationBean() {
        return reservationBean;
    }

    public void setReservationBean(BuyServiceDetailBean.DataBean.DemandBean.ReservationBean reservationBean) {
        this.reservationBean = reservationBean;
    }
}
