// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry here serves.
// Written from the app's callers: what can be added to a BaiduMap (here: markers).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
