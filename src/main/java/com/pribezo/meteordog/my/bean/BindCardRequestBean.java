package com.pribezo.meteordog.my.bean;

/**
 * Body of the bind-card request. id is the card being changed, or null for a new card.
 */
public class BindCardRequestBean {
    private String accountHolder;
    private String accountNo;
    private String openingBank;
    private Long id;

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
