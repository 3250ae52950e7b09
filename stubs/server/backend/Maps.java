/*
 * The map paths of the back-end stand-in: the searches around the device (search/services,
 * search/demands with useLbs 1). They match as Home's search does (open entries, keyword,
 * categoryParentId, filters, orderId; nearest first by default), narrowed to those within RADIUS_M of
 * lat, lon and to the ids under a tapped marker (serviceIds); one page with each item's distance, and
 * the place of every match to mark (points).
 * A search without useLbs goes to the route registered before for the path (Home's).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.map;
import static backend.Backend.ok;

public final class Maps {
    static final double RADIUS_M = 50000;

    static void register(Backend b) {
        around(b, "search/services", b.services);
        around(b, "search/demands", b.demands);
    }

    private static void around(Backend b, String path, List<Map<String, Object>> store) {
        Backend.Route other = b.routes.get(path);
        b.routes.put(path, c -> c.getInt("useLbs", 0) != 1 ? other.answer(c) : search(b, store, c));
    }

    private static Object search(Backend b, List<Map<String, Object>> store, Backend.Call c) {
        JSONObject q = c.body;
        List<String> ids = q.containsKey("serviceIds") ? q.getJSONArray("serviceIds").toJavaList(String.class) : new ArrayList<>();
        List<Map<String, Object>> found = Home.found(b, store, c, false, s -> Home.meters(q.getDoubleValue("lat"),
                q.getDoubleValue("lon"), s) <= RADIUS_M && (ids.isEmpty() || ids.contains(String.valueOf(s.get("id")))));
        List<Object> points = new ArrayList<>();
        for (Map<String, Object> s : found) {
            points.add(map("id", s.get("id"), "lat", s.get("lat"), "lon", s.get("lon"), "avatarUrl", ((Map<?, ?>) s.get("user")).get("avatarUrl")));
        }
        Map<String, Object> page = Store.page(found, q.getIntValue("page"), q.getIntValue("limit"));
        page.put("points", points);
        return ok(page);
    }
}
