/*
 * The home and search paths of the back-end stand-in: the home page (adverts, main categories,
 * recommended and nearby services, the dynamics with their likes and comments, following a user),
 * the searches of services and demands with their filters and orders, the category lists, the
 * hot words and the cities. Services, demands and dynamics come from Store; categories, filters,
 * orders, hot words and cities from catalog.json.
 * A search body (RetrievalCondition, DemandRetrievalCondition) is matched thus: only open entries
 * (published, on sale, not expired); categoryParentId above 0 picks a category; keyword is looked
 * for in the title, description, category and owner's nickname; each filter {id, itemIds} names a
 * catalog filter whose "field" (of the entry, else of its owner) must hold one of itemIds; orderId picks a catalog order's "sort" key ("-" for
 * descending), else nearest first when lat/lon are sent, else newest first. The _no_dupl forms keep
 * one entry per owner. The recommended services are those with isRecommend 1; the nearby ones
 * (after_recommend_service) are the others.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Home {
    static final Comparator<Map<String, Object>> NEWEST = Comparator
            .<Map<String, Object>>comparingDouble(m -> -num(m, "createTime")).thenComparingDouble(m -> -num(m, "id"));

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        r.put("categorys/get_main_category", c -> ok(map("pushLists", categories(b, true))));
        r.put("categorys/CategoryListAll", c -> ok(map("recommendList", categories(b, true),
                "otherList", categories(b, false))));
        r.put("categorys/homeScreen", c -> ok(map("pushLists", categories(b, true), "filterLists",
                map("category", categories(b, null), "filters", b.catalog.get("filters"), "orders", b.catalog.get("orders")))));
        r.put("hotword/list", c -> ok(b.catalog.get("hotWords")));
        r.put("city/json", c -> ok(b.catalog.get("cities")));
        r.put("new_advert/query_adverts", c -> ok(adverts(b)));
        r.put("search/recommend_service", c -> search(b, b.services, c, false, s -> num(s, "isRecommend") == 1));
        r.put("search/after_recommend_service", c -> search(b, b.services, c, false, s -> num(s, "isRecommend") != 1));
        r.put("search/services", c -> search(b, b.services, c, false, s -> true));
        r.put("search/services_no_dupl", c -> search(b, b.services, c, true, s -> true));
        r.put("search/demands", c -> search(b, b.demands, c, false, s -> true));
        r.put("search/demands_no_dupl", c -> search(b, b.demands, c, true, s -> true));
        r.put("dynamic/home_dynamic_list", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> d : b.dynamics) {
                all.add(dynamic(d, c.user()));
            }
            all.sort(NEWEST);
            return ok(map("list", Store.page(all, c.getInt("page", 1), 10)));
        });
        r.put("dynamicthumbup/dynamicthumbup_create", c -> {
            Map<String, Object> d = Store.find(b.dynamics, "id", c.get("dynamicId"));
            if (c.user() == null || d == null) {
                return fail(c.user() == null ? "请先登录" : "动态不存在");
            }
            List<Object> likes = Store.list(d, "likes");
            likes.remove(c.user().get("id"));
            if (c.getInt("praiseStatus", 0) == 1) {
                likes.add(c.user().get("id"));
            }
            return ok(null);
        });
        r.put("dynamiccomment/dynamic_comment_list", c -> {
            Map<String, Object> d = Store.find(b.dynamics, "id", c.get("dynamicId"));
            return d == null ? fail("动态不存在") : ok(map("list", Store.page(Store.list(d, "comments"), c.getInt("page", 1), c.getInt("limit", 10))));
        });
        r.put("dynamiccomment/dynamiccomment_create", c -> {
            Map<String, Object> d = Store.find(b.dynamics, "id", c.get("dynamicId"));
            String content = c.get("content") == null ? "" : c.get("content").trim();
            if (c.user() == null || d == null || content.isEmpty()) {
                return fail(c.user() == null ? "请先登录" : d == null ? "动态不存在" : "请输入评论内容");
            }
            Store.list(d, "comments").add(0, map("userId", c.user().get("id"), "content", content,
                    "createTime", System.currentTimeMillis(), "user", Store.brief(c.user())));
            return ok(null);
        });
        r.put("u_attention/attention", c -> follow(b, c, true));
        r.put("u_attention/canncel_attention", c -> follow(b, c, false));
    }

    /** The catalog's categories {id, name}: the pushed ones (true), the others (false) or all (null). */
    private static List<Object> categories(Backend b, Boolean pushed) {
        List<Object> out = new ArrayList<>();
        for (Object o : b.catalog.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            if (pushed == null || pushed == c.getBooleanValue("push")) {
                out.add(map("id", c.get("id"), "name", c.get("name")));
            }
        }
        return out;
    }

    /** The four advert positions, from the open services and demands, newest first: the banner and
     * 热销服务 (one service each: the newest, the best-selling), 猜你喜欢 (owners with two services
     * and two demands: their picture, those services and demands) and 每日好店 (owners with their services). */
    private static List<Object> adverts(Backend b) {
        List<Map<String, Object>> services = new ArrayList<>(), demands = new ArrayList<>(), selling;
        b.services.stream().filter(Home::open).sorted(NEWEST).forEach(services::add);
        b.demands.stream().filter(Home::open).sorted(NEWEST).forEach(demands::add);
        selling = new ArrayList<>(services);
        selling.sort(Comparator.comparingInt(s -> -(int) Store.stats(b, s).get("billCount")));
        List<Object> banner = new ArrayList<>(), hot = new ArrayList<>(), liked = new ArrayList<>();
        Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
        for (int i = 0; i < services.size() && i < 5; i++) {
            banner.add(map("userInfo", services.get(i).get("user"), "subads", Arrays.asList(subad(services.get(i)))));
            hot.add(map("userInfo", selling.get(i).get("user"), "subads", Arrays.asList(subad(selling.get(i)))));
        }
        for (Map<String, Object> s : services) {
            ads(shops.computeIfAbsent(s.get("userId"), k -> map("userInfo", s.get("user"), "subads", new ArrayList<>()))).add(subad(s));
        }
        for (Map.Entry<Object, Map<String, Object>> shop : shops.entrySet()) {
            List<Object> own = ads(shop.getValue()), wanted = new ArrayList<>();
            demands.stream().filter(d -> String.valueOf(shop.getKey()).equals(String.valueOf(d.get("userId")))).forEach(d -> wanted.add(subad(d)));
            Map<String, Object> owner = Store.user(b, shop.getKey());
            Object picture = owner == null ? null : owner.get("cover") != null ? owner.get("cover") : owner.get("avatarUrl");
            if (own.size() >= 2 && wanted.size() >= 2) {
                liked.add(map("userInfo", shop.getValue().get("userInfo"), "subads", Arrays.asList(map("mediaType", 1, "imgUrl", picture == null ? "" : picture),
                        own.get(0), own.get(1), wanted.get(0), wanted.get(1))));
            }
        }
        return Arrays.asList(map("subPositionResults", banner), map("subPositionResults", liked),
                map("subPositionResults", hot), map("subPositionResults", new ArrayList<>(shops.values())));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> ads(Map<String, Object> position) {
        return (List<Object>) position.get("subads");
    }

    /** A service or demand as an advert shows it: its first picture, title and price. */
    private static Map<String, Object> subad(Map<String, Object> s) {
        List<?> medias = (List<?>) s.get("medias");
        return map("adName", s.get("title"), "mediaType", 1, "businessId", s.get("id"),
                "imgUrl", medias.isEmpty() ? "" : ((Map<?, ?>) medias.get(0)).get("url"),
                "businessInfo", map("title", s.get("title"), "desc", s.get("desc"), "price", (int) num(s, "price"),
                        "priceType", Store.priceType(s.get("priceType"), s.get("price"))));
    }

    private static Object search(Backend b, List<Map<String, Object>> store, Backend.Call c, boolean onePerOwner,
                                 Predicate<Map<String, Object>> also) {
        return ok(Store.page(found(b, store, c, onePerOwner, also), c.body.getIntValue("page"), c.body.getIntValue("limit")));
    }

    /** The open entries of the store that the search body and also match, as the asker sees them, sorted. */
    static List<Map<String, Object>> found(Backend b, List<Map<String, Object>> store, Backend.Call c, boolean onePerOwner,
                                           Predicate<Map<String, Object>> also) {
        JSONObject q = c.body;
        String keyword = q.getString("keyword") == null ? "" : q.getString("keyword").trim();
        int category = q.getIntValue("categoryParentId");
        double lat = q.getDoubleValue("lat"), lon = q.getDoubleValue("lon");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : store) {
            if (open(s) && (category <= 0 || category == num(s, "categoryParentId")) && has(s, keyword)
                    && filtered(b, s, q.getJSONArray("filters")) && also.test(s)) {
                found.add(view(b, s, c.user(), lat, lon));
            }
        }
        String sort = lat != 0 || lon != 0 ? "distanceM" : "-createTime";
        for (Object o : b.catalog.getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("id") == q.getIntValue("orderId") && ((JSONObject) o).get("sort") != null) {
                sort = ((JSONObject) o).getString("sort");
            }
        }
        String key = sort.replace("-", "");
        int sign = sort.startsWith("-") ? -1 : 1;
        found.sort(Comparator.<Map<String, Object>>comparingDouble(s -> sign * (s.get(key) == null ? Double.MAX_VALUE : num(s, key)))
                .thenComparingDouble(s -> -num(s, "id")));
        Set<Object> owners = new HashSet<>();
        found.removeIf(s -> onePerOwner && !owners.add(s.get("userId")));
        return found;
    }

    private static boolean has(Map<String, Object> s, String keyword) {
        String text = s.get("title") + " " + s.get("desc") + " " + ((Map<?, ?>) s.get("categoryParent")).get("name")
                + " " + ((Map<?, ?>) s.get("user")).get("nickname");
        return text.contains(keyword);
    }

    /** Published (not a draft, not taken down), on sale and not expired (open through the day of expireDate). */
    static boolean open(Map<String, Object> s) {
        return (s.get("businessStatus") == null || num(s, "businessStatus") == 3) && (s.get("isAvailable") == null
                || num(s, "isAvailable") == 1) && (s.get("expireDate") == null || !Instant.ofEpochMilli((long) num(s, "expireDate"))
                .atZone(ZoneId.systemDefault()).toLocalDate().isBefore(LocalDate.now()));
    }

    /** True when, for each filter {id, itemIds} asked, the field its catalog filter names (of the
     * entry, else of its owner: a number, a list of {id, name} or ids separated by commas) holds
     * one of the ids. */
    static boolean filtered(Backend b, Map<String, Object> s, JSONArray filters) {
        for (int i = 0; filters != null && i < filters.size(); i++) {
            JSONObject f = filters.getJSONObject(i);
            Map<String, Object> def = Store.find(b.catalog.getJSONArray("filters"), "id", f.get("id"));
            if (def != null) {
                String field = (String) def.get("field");
                Object v = s.containsKey(field) ? s.get(field) : ((Map<?, ?>) s.get("user")).get(field);
                List<String> have = new ArrayList<>();
                for (Object x : v instanceof List ? (List<?>) v : Arrays.asList(String.valueOf(v).split(","))) {
                    have.add(String.valueOf(x instanceof Map ? ((Map<?, ?>) x).get("id") : x));
                }
                boolean any = false;
                for (Object id : f.getJSONArray("itemIds")) {
                    any |= have.contains(String.valueOf(id));
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A service or demand as the asker sees it: its distance from (lat, lon), its owner followed
     * (isFollow), its likes, the owner's icon, its sales and ratings; without what only the server keeps. */
    static Map<String, Object> view(Backend b, Map<String, Object> s, Map<String, Object> asker, double lat, double lon) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.putAll(Store.stats(b, s));
        v.keySet().removeAll(Arrays.asList("likes", "collectors", "reports"));
        v.put("priceType", Store.priceType(s.get("priceType"), s.get("price")));
        Object me = asker == null ? null : asker.get("id");
        v.put("isLike", Store.list(s, "likes").contains(me) ? 1 : 0);
        v.put("likeCount", Store.list(s, "likes").size());
        Map<?, ?> user = (Map<?, ?>) s.get("user");
        v.put("userIconType", Store.num(user.get("userType")) == 2 ? 4 : (int) Store.num(user.get("sex")));
        if ((lat != 0 || lon != 0) && (num(s, "lat") != 0 || num(s, "lon") != 0)) {
            double m = meters(lat, lon, s);
            v.put("distanceM", m);
            v.put("distance", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
        }
        v.put("isFollow", asker != null && Store.follows(asker).contains(String.valueOf(s.get("userId"))) ? 1 : 0);
        return v;
    }

    /** The distance in metres from (lat, lon) to the entry's place (lat, lon). */
    static double meters(double lat, double lon, Map<String, Object> s) {
        double dLat = Math.toRadians(num(s, "lat") - lat), dLon = Math.toRadians(num(s, "lon") - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(s, "lat"))) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A dynamic as the asker sees it: its counts, and whether the asker liked it and follows its owner. */
    private static Map<String, Object> dynamic(Map<String, Object> d, Map<String, Object> asker) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        v.remove("likes");
        v.remove("comments");
        v.put("thumbUpCount", Store.list(d, "likes").size());
        v.put("commentCount", Store.list(d, "comments").size());
        v.put("thumbUp", asker != null && Store.list(d, "likes").contains(asker.get("id")));
        v.put("attention", asker != null && Store.follows(asker).contains(String.valueOf(d.get("userId"))));
        return v;
    }

    private static Map<String, Object> follow(Backend b, Backend.Call c, boolean on) {
        String id = c.get("attentionUserId");
        boolean known = Store.user(b, id) != null;
        if (c.user() == null || !known || id.equals(c.user().get("id"))) {
            return fail(c.user() == null ? "请先登录" : !known ? "用户不存在" : "不能关注自己哦！");
        }
        if (on) {
            if (Store.follows(c.user()).addIfAbsent(id)) {
                Store.times(c.user()).put("follow " + id, System.currentTimeMillis());
            }
        } else {
            Store.follows(c.user()).remove(id);
        }
        return ok(null);
    }

    private static double num(Map<String, Object> m, String key) {
        return Store.num(m.get(key));
    }
}
