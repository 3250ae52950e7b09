package com.pribezo.meteordog.my.adapter;

/**
 * Only declared as a field type in InvitingFriendPresenter; nothing builds or calls it.
 */
public class FriendAdapter {
}
