/*
 * The map paths of the back-end stand-in: the searches around the device (search/services,
 * search/demands with useLbs 1), from Backend.services / demands: those within RADIUS_KM of lat,
 * lon, narrowed by keyword (title or desc), categoryParentId, filters and the ids under a tapped
 * marker (serviceIds); sorted by orderId (2 cheapest, 3 most sold, else nearest); one page (from 1)
 * of PAGE items with their distance, the page count, and the place of every match to mark.
 * A filter {id, itemIds} tests the field named by "key" in the filter group of that id in the
 * condition lists (catalog.json "homeScreen", by businessType: 1 services, 2 demands, as
 * categorys/homeScreen answers them): the item must hold one of the ids in it (comma-separated).
 * A search without useLbs goes to the route another area registered for the path, if any.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.map;
import static backend.Backend.ok;

public final class Maps {
    static final double RADIUS_KM = 50;
    static final int PAGE = 10;

    static void register(Backend b) {
        around(b, "search/services", b.services, "1");
        around(b, "search/demands", b.demands, "2");
    }

    private static void around(Backend b, String path, List<Map<String, Object>> all, String businessType) {
        Backend.Route other = b.routes.get(path);
        b.routes.put(path, c -> other != null && c.getInt("useLbs", 0) != 1 ? other.answer(c)
                : search(c.body, all, (JSONArray) JSONPath.eval(b.catalog, "$.homeScreen['" + businessType + "'].filterLists.filters")));
    }

    private static Map<String, Object> search(JSONObject q, List<Map<String, Object>> all, JSONArray filterGroups) {
        String keyword = q.getString("keyword");
        int category = q.getIntValue("categoryParentId");
        List<String> ids = q.containsKey("serviceIds") ? q.getJSONArray("serviceIds").toJavaList(String.class) : new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : all) {
            double km = km(q.getDoubleValue("lat"), q.getDoubleValue("lon"), num(s.get("lat")), num(s.get("lon")));
            if (km <= RADIUS_KM && (keyword == null || (s.get("title") + " " + s.get("desc")).contains(keyword))
                    && (category == 0 || category == (int) num(s.get("categoryParentId")))
                    && (ids.isEmpty() || ids.contains(String.valueOf(s.get("id"))))
                    && matches(q.getJSONArray("filters"), filterGroups, s)) {
                Map<String, Object> item = new LinkedHashMap<>(s);
                item.put("distance", String.format("%.1fkm", km));
                item.put("km", km);
                found.add(item);
            }
        }
        int order = q.getIntValue("orderId");
        found.sort(Comparator.comparingDouble(s -> order == 2 ? num(s.get("price")) : order == 3 ? -num(s.get("billCount")) : num(s.get("km"))));
        int pages = (found.size() + PAGE - 1) / PAGE;
        int page = Math.max(1, q.getIntValue("page"));
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> s : found) {
            Object user = s.get("user");
            points.add(map("id", s.get("id"), "lat", num(s.get("lat")), "lon", num(s.get("lon")),
                    "avatarUrl", user instanceof Map ? ((Map<?, ?>) user).get("avatarUrl") : null));
        }
        return ok(map("totalPage", pages, "hasNextPage", page < pages, "points", points,
                "items", found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))));
    }

    /** True when the item has, for every filter asked, one of its item ids in the filter's field. */
    private static boolean matches(JSONArray asked, JSONArray groups, Map<String, Object> s) {
        for (int i = 0; asked != null && i < asked.size(); i++) {
            JSONObject filter = asked.getJSONObject(i);
            for (int g = 0; groups != null && g < groups.size(); g++) {
                String key = groups.getJSONObject(g).getString("key");
                if (groups.getJSONObject(g).getIntValue("id") == filter.getIntValue("id") && key != null) {
                    List<String> have = java.util.Arrays.asList(String.valueOf(s.get(key)).split(","));
                    boolean any = false;
                    for (Object itemId : filter.getJSONArray("itemIds")) {
                        any |= have.contains(String.valueOf(itemId));
                    }
                    if (!any) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static double num(Object v) {
        return v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
