package com.pribezo.meteordog.my.bean;

/**
 * Reply of the bank list lookup. No caller reads a member of it.
 */
public class SelectBankBean {
}
