package com.pribezo.meteordog.bean;

/**
 * The reply to the face check; no caller reads its contents.
 */
public class FaceIdBean {
}
