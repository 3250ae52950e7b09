/*
 * A callback that hands its implementer a map from Integer keys to Integer values.
 */
package com.pribezo.meteordog.sellServiceModule;

import java.util.Map;

public interface SelectedFilterListener {
        void filterPosition(Map<Integer,Integer> map);
}
