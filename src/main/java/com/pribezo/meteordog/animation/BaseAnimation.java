/*
 * Contract for objects that build the animators to run on a given view.
 */
package com.pribezo.meteordog.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
