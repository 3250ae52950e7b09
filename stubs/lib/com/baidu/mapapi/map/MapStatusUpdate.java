// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry here serves.
// Written from the app's callers: a change of a map's status: the new centre and/or zoom.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                Float.isNaN(change.zoom) ? current.zoom : change.zoom);
    }
}
