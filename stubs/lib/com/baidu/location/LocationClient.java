// Stand-in for the Baidu location SDK (com.baidu.location), which no package registry here
// serves. Written from the app's callers: the device's location, taken from a setting instead of
// GPS or the network: the Java system properties location.lat, location.lng, location.city,
// location.cityCode and location.address (defaults: 39.9042, 116.4074, 北京市, 0, and an address
// made of the city and the coordinates). start() delivers one fix to the registered listeners on
// the main thread; a listener registered while started gets one too.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
        if (started) {
            deliver(Collections.singletonList(listener));
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliver(new ArrayList<>(listeners));
    }

    public void stop() {
        started = false;
    }

    private void deliver(final List<BDLocationListener> targets) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = fromSetting();
                for (BDLocationListener listener : targets) {
                    if (started && listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    private static BDLocation fromSetting() {
        double lat = Double.parseDouble(System.getProperty("location.lat", "39.9042"));
        double lng = Double.parseDouble(System.getProperty("location.lng", "116.4074"));
        String city = System.getProperty("location.city", "北京市");
        String address = System.getProperty("location.address",
                String.format(Locale.US, "%s 纬度%.5f 经度%.5f", city, lat, lng));
        List<Poi> pois = new ArrayList<>();
        pois.add(new Poi(address));
        return new BDLocation(lat, lng, 30f, address, city, System.getProperty("location.cityCode", "0"), pois);
    }
}
