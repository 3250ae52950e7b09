/*
 * The release paths of the back-end stand-in: the labels of categories, the release form's
 * setup (price types, service modes, limits), publishing and revising services and demands (kept
 * in Backend.services / Backend.demands, drafts too; their detail is Orders'),
 * dynamics (Backend.dynamics), the OSS object PUT of uploaded pictures and voice clips (kept in
 * Backend.files), the video upload auth and play URLs, the agreement page.
 * Catalogue data (categories with labels, price types, modes, price limits) comes from catalog.json.
 * Prices are in fen, as the app sends them. A stored service or demand (made by Store.add) carries
 * the keys of the detail beans (title, desc, price, deposit, priceType {id,name}, categoryParent {id,name},
 * categoryParentId, categoryIds, categorySubNames, modeType, modTypes, medias [{type 1 picture,
 * 2 video, url}], periodList, positionType, lat, lon, area, user, businessStatus 1 draft /
 * 3 published, createTime, auditTime (last published); a demand also expireDate).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Release {
    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        JSONArray categories = b.catalog.getJSONArray("categories");
        r.put("label/category_list", c -> {
            List<Object> labels = new ArrayList<>();
            for (Object id : JSON.parseArray(c.get("categoryIds"))) {
                JSONObject cat = category(categories, String.valueOf(id));
                if (cat != null) {
                    labels.addAll(list(cat, "labels"));
                }
            }
            return ok(map("result", labels));
        });
        // The form's setup for a category; "company" is the average price of what is published in
        // it, per price type.
        r.put("release/init", c -> {
            JSONObject cat = category(categories, c.get("categoryId"));
            JSONObject init = (JSONObject) b.catalog.getJSONObject("releaseInit").clone();
            boolean demand = "2".equals(c.get("businessType"));
            init.put("title", cat == null ? null : (demand ? "需要" : "提供") + cat.getString("name"));
            List<Object> company = new ArrayList<>();
            for (Object o : init.getJSONArray("priceType")) {
                JSONObject type = (JSONObject) o;
                long sum = 0, n = 0;
                for (Map<String, Object> s : demand ? b.demands : b.services) {
                    if (cat != null && cat.get("id").equals(s.get("categoryParentId")) && Integer.valueOf(3).equals(s.get("businessStatus"))
                            && type.getString("id").equals(String.valueOf(Store.priceType(s.get("priceType"), 0).get("id")))) {
                        sum += (long) Store.num(s.get("price"));
                        n++;
                    }
                }
                if (n > 0) {
                    company.add(map("id", type.getIntValue("id"), "name", type.get("name"), "price", String.valueOf(sum / n / 100.0)));
                }
            }
            init.put("company", company);
            init.put("businessType", demand ? 2 : 1);
            return ok(init);
        });
        Backend.Route services = r.get("services"), demands = r.get("demands");
        // POST with a form publishes (isDraft=1 keeps a draft); other helpers' GET by id goes on.
        r.put("services", c -> c.body.containsKey("business") ? publish(b, c, categories, b.services, null, 301000)
                : services != null ? services.answer(c) : fail("no such service"));
        r.put("demands", c -> c.body.containsKey("business") ? publish(b, c, categories, b.demands, null, 401000)
                : demands != null ? demands.answer(c) : fail("no such demand"));
        // A revise form (with "business") publishes again; a status body ({businessStatus}) sets it.
        r.put("service/serviceUpdateInfo", c -> !c.body.containsKey("business")
                ? Orders.update(b, c, b.services, c.get("serviceId"), "businessStatus")
                : Store.find(b.services, "id", c.get("serviceId")) == null ? refuse(301003, "服务不存在")
                : publish(b, c, categories, b.services, Store.find(b.services, "id", c.get("serviceId")), 301000));
        r.put("demand/demandUpdate", c -> !c.body.containsKey("business")
                ? Orders.update(b, c, b.demands, c.get("demandId"), "businessStatus")
                : Store.find(b.demands, "id", c.get("demandId")) == null ? refuse(401003, "需求不存在")
                : publish(b, c, categories, b.demands, Store.find(b.demands, "id", c.get("demandId")), 401000));
        r.put("dynamic/create", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            if (c.body.getString("content") == null || c.body.getString("content").trim().isEmpty()) {
                return fail("请输入发布内容");
            }
            List<Object> medias = medias(c.body), audios = new ArrayList<>();
            for (Object a : list(c.body, "audioList")) {
                audios.add(map("duration", ((JSONObject) a).get("duration"), "url", ((JSONObject) a).get("mediaUrl")));
            }
            Store.dynamic(b, c.user(), "content", c.body.get("content"), "address", c.body.get("address"),
                    "userLat", c.body.get("userLat"), "userLon", c.body.get("userLon"), "medias", medias, "audios", audios);
            return ok("");
        });
        // Aliyun OSS, the app's server standing for the bucket's domain: PutObject to /<key> of
        // pictures and voice clips; the file is kept under its key.
        Backend.Route put = c -> {
            b.files.put(c.path, c.raw);
            return new byte[0];
        };
        r.put("images/*", put);
        r.put("dongtaiAudio/*", put);
        r.put("static/register/agreement.html", c -> "<html><body>用户须知</body></html>".getBytes("UTF-8"));
        // Video upload auth: a new video id, whose file the VOD client uploads; play_url answers it.
        r.put("video/upload_auth", c -> {
            if (c.get("fileName") == null) {
                return fail("缺少文件名");
            }
            String id = "v" + b.newId();
            b.files.put("video/" + id, c.get("title").getBytes("UTF-8"));
            return ok(map("videoId", id, "uploadAddress", b.url() + "vod/" + id, "uploadAuth", id));
        });
        // The cover and the picture of a video (the VOD stand-in keeps no file).
        r.put("vod/*", c -> b.files.containsKey("video/" + c.path.replaceAll("vod/|\\..*", "")) ? new byte[0] : fail("视频不存在"));
        r.put("video/play_url", c -> {
            byte[] title = b.files.get("video/" + c.get("videoId"));
            if (title == null) {
                return fail("视频不存在");
            }
            String url = b.url() + "vod/" + c.get("videoId");
            return ok(map("videoBase", map("title", new String(title, "UTF-8"), "coverURL", url + ".jpg"),
                    "playInfoList", map("playInfo", java.util.Arrays.asList(map("playURL", url + ".ld.mp4"), map("playURL", url + ".mp4")))));
        });
    }

    private static JSONObject category(JSONArray categories, String id) {
        return (JSONObject) Store.find(categories, "id", id);
    }

    private static JSONArray list(JSONObject body, String key) {
        return body.getJSONArray(key) == null ? new JSONArray() : body.getJSONArray(key);
    }

    private static List<Object> medias(JSONObject body) {
        List<Object> medias = new ArrayList<>();
        for (Object o : list(body, "imageList")) {
            medias.add(map("type", 1, "url", ((JSONObject) o).get("mediaUrl")));
        }
        for (Object o : list(body, "videoList")) {
            medias.add(map("type", 2, "url", ((JSONObject) o).get("mediaUrl")));
        }
        return medias;
    }

    /**
     * Publishes (or, with an item, revises) a service or demand from the app's form. Refusals:
     * base+12 (the app's "log in again") when logged out or not the owner, base+1 for an unknown
     * category, base+2 for a demand that expires before today; a title the user already published
     * gets the failure page's texts.
     */
    private static Map<String, Object> publish(Backend b, Backend.Call c, JSONArray categories,
                                               List<Map<String, Object>> store, Map<String, Object> item, int base) {
        JSONObject f = c.body.getJSONObject("business");
        Map<String, Object> user = c.user();
        boolean demand = store == b.demands;
        if (user == null || (item != null && !user.get("id").equals(item.get("userId")))) {
            return refuse(base == 301000 ? 401012 : base + 7, "请重新登录");
        }
        JSONObject cat = category(categories, f.getString("categoryParentId"));
        if (cat == null) {
            return refuse(base + 1, "请选择类别");
        }
        long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (demand && f.getLongValue("expireTime") < day) {
            return refuse(base + 2, "有效期不能早于今天");
        }
        boolean draft = "1".equals(c.get("isDraft"));
        for (Map<String, Object> s : store) {
            if (s != item && !draft && user.get("id").equals(s.get("userId")) && f.getString("title").equals(s.get("title"))
                    && Integer.valueOf(3).equals(s.get("businessStatus"))) {
                Map<String, Object> m = fail("发布失败");
                m.put("data", map("head_msg", "发布失败", "center_msg", "您已发布过标题相同的" + (demand ? "需求" : "服务")));
                return m;
            }
        }
        if (item == null) {
            item = Store.add(b, store, user);
        }
        List<Object> subs = new ArrayList<>(), modes = new ArrayList<>();
        List<String> labelIds = ids(f.getString("categoryIds")), modeIds = ids(f.getString("modeType"));
        for (Object l : list(cat, "labels")) {
            if (labelIds.contains(((JSONObject) l).getString("id"))) {
                subs.add(l);
            }
        }
        JSONArray types = b.catalog.getJSONObject("releaseInit").getJSONArray("priceType");
        Map<String, Object> priceType = map("id", f.getIntValue("priceType"), "name", f.getString("unitName"));
        for (Object t : types) {
            if (f.getString("unitName") == null && ((JSONObject) t).getIntValue("id") == f.getIntValue("priceType")) {
                priceType = map("id", f.getIntValue("priceType"), "name", ((JSONObject) t).get("name"));
            }
        }
        for (Object m : b.catalog.getJSONObject("releaseInit").getJSONArray("modeTypeList")) {
            if (modeIds.contains(((JSONObject) m).getString("id"))) {
                modes.add(map("id", ((JSONObject) m).getIntValue("id"), "name", ((JSONObject) m).get("name")));
            }
        }
        item.putAll(map("title", f.get("title"), "desc", f.get("desc"), "restrictions", f.get("restrictions"),
                "price", f.getIntValue("price"), "deposit", f.getIntValue("deposit"),
                "priceType", Store.priceType(priceType, f.getIntValue("price")),
                "categoryParentId", cat.getIntValue("id"), "categoryParent", map("id", cat.getIntValue("id"), "name", cat.get("name")),
                "categoryIds", f.get("categoryIds"), "categorySubNames", subs, "modeType", f.get("modeType"), "modTypes", modes,
                "positionType", f.getIntValue("positionType"), "lat", f.getDoubleValue("lat"), "lon", f.getDoubleValue("lon"),
                "area", f.get("area"), "medias", medias(c.body), "periodList", list(c.body, "periodList"),
                "businessStatus", draft ? 1 : 3));
        if (!draft) {
            item.put("auditTime", System.currentTimeMillis());
        }
        if (demand) {
            item.put("expireDate", f.getLongValue("expireTime"));
        }
        return ok(map("business_id", item.get("id"), "head_msg", draft ? "已保存草稿" : "发布成功",
                "center_msg", (demand ? "需求" : "服务") + "「" + f.get("title") + "」已发布", "foot_link", "查看详情",
                "center_link", b.url() + (demand ? "demands?id=" : "services?id=") + item.get("id")));
    }

    /** The ids of a list the app sends as text, "[3,7]"; none for a draft's "". */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (Object id : JSON.parseArray(list == null || list.isEmpty() ? "[]" : list)) {
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    private static Map<String, Object> refuse(int code, String msg) {
        Map<String, Object> m = fail(msg);
        m.put("code", code);
        return m;
    }
}
