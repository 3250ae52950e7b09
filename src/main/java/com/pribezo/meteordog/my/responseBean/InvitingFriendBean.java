package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the invite-friends call. No caller reads a member of it.
 */
public class InvitingFriendBean {
}
