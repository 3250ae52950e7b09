/*
 * Dispatches keyboard messages by their what code: 0 calls the show listener, 1 calls the hide
 * listener and then access$14800, and 2 stores arg1 as the current editor and reports it.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
	final UPSaftyKeyboard keyboard;

	UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final boolean handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
			case 0:
				if (keyboard.onShowListener != null)
					keyboard.onShowListener.onShow();
				break;
			case 1:
				if (keyboard.onHideListener != null)
					keyboard.onHideListener.onHide();
				UPSaftyKeyboard.access$14800(keyboard);
				break;
			case 2:
				// currentEditor is updated only when a listener is set; with none, arg1 is
				// dropped.
				if (keyboard.onEditorChangeListener != null) {
					keyboard.currentEditor = paramMessage.arg1;
					keyboard.onEditorChangeListener.onEditorChanged(keyboard.currentEditor);
				}
				break;
			default:
				// Returning false lets the Handler pass unknown codes on to its own handleMessage.
				return false;
		}
		return true;
	}
}
