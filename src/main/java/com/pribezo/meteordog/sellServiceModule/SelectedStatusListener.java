/*
 * A callback through which one SelectedStatusBean object is passed to its implementer.
 */
package com.pribezo.meteordog.sellServiceModule;

import com.pribezo.meteordog.sellServiceModule.bean.SelectedStatusBean;

public interface SelectedStatusListener {
        void selectedStatus(SelectedStatusBean selectedStatusBean);
}
