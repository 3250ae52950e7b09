/*
 * The "my" paths of the back-end stand-in, part one: the my page's figures, the personal centre
 * (its page on TEST_HOST, follows, visits, cover, videos, skin), the profile (user/info, resume,
 * tags, interests, certificate), fans, follows and visitors, my dynamics with their likes and
 * comments, invites and the register page, service recommendations, merchant entry, identity
 * verification, feedback and the chat template.
 * (Following a user and liking and commenting a dynamic are Home's.)
 * What belongs to one user is kept in the user's map (Backend.users) under these keys: attentions
 * (Store.follows: ids of the people followed), visitors (ids, newest first), times (Store.times:
 * when each follow and visit happened), tags, resume,
 * certificate, cover, videos, skinId, imTemplate, businessApply, feedbacks, and the profile's own
 * keys (nickname, sex, birthday, realname, identityCard, isRealnameAuth, ...). Services are
 * Backend.services (see Store; a favourite service keeps the user's id in its "collectors", banner:
 * {id, mediaUrl}); dynamics are Backend.dynamics (see Store: keys of Mydynamicbean.ItemsBean, plus
 * likes and comments).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Store.list;

public final class Profile {
    static final int RECOMMENDED = 3;

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        r.put("statistics", c -> me(c) == null ? fail("请先登录") : ok(map("fansCount", fans(b, me(c)).size(),
                "attentionCount", Store.follows(me(c)).size(), "visitorsCount", list(me(c), "visitors").size())));

        // The personal centre: the page, the follow state it asks for (which counts as a visit).
        r.put("static/personal/personal.html", c -> page(b, "personal.html", Store.user(b, c.get("uId")), c.get("isSelf")));
        r.put("static/register/register.html", c -> page(b, "register.html", map("code", c.get("code")), ""));
        r.put("u_attention/is_attention", c -> {
            Map<String, Object> viewed = Store.user(b, c.get("attentionUserId"));
            if (me(c) != null && viewed != null && viewed != me(c)) {
                List<Object> visitors = list(viewed, "visitors");
                visitors.remove(me(c).get("id"));
                visitors.add(0, me(c).get("id"));
                Store.times(viewed).put("visit " + me(c).get("id"), System.currentTimeMillis());
            }
            return ok(me(c) != null && Store.follows(me(c)).contains(c.get("attentionUserId")));
        });
        // Cover (mediaType 1) and videos (2) of the personal centre, and its skin.
        r.put("user/user_cover", c -> {
            Map<String, Object> u = Store.user(b, c.get("userIdStr"));
            if (u == null) {
                return fail("用户不存在");
            }
            return c.getInt("mediaType", 1) == 1 ? ok(map("mediaType", 1, "mediaUrl", u.get("cover")))
                    : ok(map("mediaType", 2, "list", list(u, "videos").stream().map(v -> map("mediaUrl", v)).collect(Collectors.toList())));
        });
        r.put("user/switch_user_cover", c -> mine(c, u -> {
            if (c.getInt("mediaType", 1) == 1) {
                u.put("cover", c.get("mediaUrl"));
            } else {
                list(u, "videos").add(c.get("mediaUrl"));
            }
        }));
        r.put("user/del_user_umedia", c -> mine(c, u -> list(u, "videos").remove(c.get("mediaUrl"))));
        r.put("user/skin_info", c -> me(c) == null ? fail("请先登录")
                : ok(map("skinId", me(c).getOrDefault("skinId", 0), "list", b.catalog.get("skins"))));
        r.put("user/skin_create", c -> mine(c, u -> u.put("skinId", c.getInt("skinId", 0))));

        // The profile.
        r.put("user/info", c -> mine(c, u -> {
            for (String k : new String[]{"nickname", "avatarUrl", "sex", "birthday", "address", "interestCategories"}) {
                if (c.get(k) != null) {
                    u.put(k, c.get(k));
                }
            }
        }));
        r.put("resume/resumeList", c -> me(c) == null ? fail("请先登录") : ok(map("resume", list(me(c), "resume"))));
        r.put("resume/resumeCreate", c -> mine(c, u -> {
            Map<String, Object> entry = Store.find(list(u, "resume"), "id", c.get("resumeId"));
            if (entry == null) {
                list(u, "resume").add(entry = map("id", String.valueOf(b.newId())));
            }
            entry.put("resumeType", c.getInt("resumeType", 0));
            entry.put("content", c.get("content"));
        }));
        r.put("tag/list", c -> {
            Map<String, Object> u = Store.user(b, c.get("userId"));
            return u == null ? fail("用户不存在") : ok(list(u, "tags"));
        });
        r.put("tag/add", c -> {
            if (me(c) == null) {
                return fail("请先登录");
            }
            if (list(me(c), "tags").size() >= 3) {
                return fail("最多添加3个标签");
            }
            long id = b.newId();
            list(me(c), "tags").add(map("id", id, "lableId", c.getInt("lableId", -1), "lableName", c.get("lableName")));
            return ok(map("id", id));
        });
        r.put("tag/del", c -> mine(c, u -> Store.<Map<String, Object>>list(u, "tags").removeIf(t -> String.valueOf(t.get("id")).equals(c.get("tagId")))));
        r.put("label/user_list", c -> ok(b.catalog.get("userLabels")));
        r.put("categorys/category_list_some", c -> b.catalog.get("interests"));
        r.put("certificate/certificateInfo", c -> me(c) == null || me(c).get("certificate") == null
                ? fail("暂无证件") : ok(me(c).get("certificate")));
        r.put("certificate/certificateCreate", c -> mine(c, u -> u.put("certificate", map("id",
                c.get("certificateId") != null ? c.get("certificateId") : String.valueOf(b.newId()),
                "content", c.get("content"), "imageUrls", c.get("imageUrls")))));

        // Fans, the people followed, visitors, each with the time of the follow or the last visit
        // (createTime); the favourite services (aId: the service's id).
        r.put("user/fans", c -> people(c, me(c) == null ? null : fans(b, me(c)), u -> Store.times(u).get("follow " + me(c).get("id"))));
        r.put("user/attention_person", c -> people(c, me(c) == null ? null : ids(b, Store.follows(me(c))),
                u -> Store.times(me(c)).get("follow " + u.get("id"))));
        r.put("user/visitors", c -> people(c, me(c) == null ? null : ids(b, list(me(c), "visitors")),
                u -> Store.times(me(c)).get("visit " + u.get("id"))));
        r.put("user/del_attention_persons", c -> mine(c, u -> {
            for (String id : String.valueOf(c.get("attentionUserIds")).split(",")) {
                Store.follows(u).remove(id);
            }
        }));
        r.put("attention/attentionList", c -> {
            if (me(c) == null) {
                return fail("请先登录");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> s : b.services) {
                if (list(s, "collectors").contains(me(c).get("id"))) {
                    Map<String, Object> owner = Store.user(b, s.get("userId"));
                    items.add(map("aId", s.get("id"), "sId", s.get("id"), "sTitle", s.get("title"), "sPrice", s.get("price"),
                            "sDescp", s.get("desc"), "uNickname", owner == null ? null : owner.get("nickname")));
                }
            }
            return ok(map("items", slice(c, items), "page", c.getInt("page", 1), "total_count", items.size()));
        });
        r.put("attention/cancelAttention", c -> mine(c, u -> {
            for (String id : com.alibaba.fastjson.JSON.parseArray(c.get("attentionId"), String.class)) {
                Map<String, Object> s = Store.find(b.services, "id", id);
                if (s != null) {
                    list(s, "collectors").remove(u.get("id"));
                }
            }
        }));

        // My dynamics, by tab (0 all, 1 text, 2 pictures, 3 voice), and deleting one.
        r.put("dynamic/my_dynamic_list", c -> {
            if (me(c) == null) {
                return fail("请先登录");
            }
            int tab = c.getInt("businessStatus", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> d : b.dynamics) {
                boolean pics = !list(d, "medias").isEmpty(), voice = !list(d, "audios").isEmpty();
                if (me(c).get("id").equals(d.get("userId")) && (tab == 0 || tab == 1 && !pics && !voice || tab == 2 && pics || tab == 3 && voice)) {
                    Map<String, Object> item = map("commentCount", list(d, "comments").size(), "thumbUpCount", list(d, "likes").size(),
                            "attention", list(d, "likes").contains(me(c).get("id")));
                    d.forEach((k, v) -> {
                        if (!k.equals("likes") && !k.equals("comments")) {
                            item.putIfAbsent(k, v);
                        }
                    });
                    mine.add(0, item);
                }
            }
            int limit = c.getInt("limit", 10), page = c.getInt("page", 1);
            List<Map<String, Object>> items = Store.slice(mine, page, limit);
            return ok(map("list", map("hasNextPage", page * limit < mine.size(), "items", items)));
        });
        r.put("dynamic/delete", c -> {
            Map<String, Object> d = Store.find(b.dynamics, "id", c.get("dynamicId"));
            if (me(c) == null || d == null || !me(c).get("id").equals(d.get("userId"))) {
                return fail("删除失败");
            }
            b.dynamics.remove(d);
            return ok(null);
        });

        // Invites: the user's code, how many registered with it, and who.
        r.put("recommend/detail", c -> me(c) == null ? fail("请先登录") : ok(map("expandInviterCode",
                me(c).get("expandInviterCode"), "userCount", invited(b, me(c)).size())));
        r.put("recommend/list", c -> {
            if (me(c) == null) {
                return fail("请先登录");
            }
            List<Map<String, Object>> all = invited(b, me(c));
            int limit = c.getInt("limit", 10);
            return ok(map("list", map("totalPage", (all.size() + limit - 1) / limit, "items", Store.slice(all, c.getInt("page", 1), limit))));
        });
        // Recommending one's own services: how many more can be (up to RECOMMENDED in all), the list
        // (isRecommend 1: the recommended ones, 0: the others; as SellServiceInnerBean reads them),
        // choosing, the recommendation's picture.
        r.put("service/service_recommend", c -> me(c) == null ? fail("请先登录") : ok(map("count",
                Math.min(ownServices(b, c, 0, "").size(), RECOMMENDED - ownServices(b, c, 1, "").size()))));
        r.put("service/serviceRecommendList", c -> {
            if (me(c) == null) {
                return fail("请先登录");
            }
            List<Map<String, Object>> all = ownServices(b, c, c.getInt("isRecommend", 0), c.get("keyword"));
            int limit = c.getInt("limit", 10);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> s : Store.slice(all, c.getInt("page", 1), limit)) {
                items.add(Orders.item(b, s));
            }
            return ok(map("totalCount", all.size(), "totalPage", (all.size() + limit - 1) / limit, "items", items));
        });
        r.put("service/serviceRecommend", c -> {
            Map<String, Object> s = Store.find(b.services, "id", c.get("serviceId"));
            if (me(c) == null || s == null || !String.valueOf(me(c).get("id")).equals(String.valueOf(s.get("userId")))) {
                return fail("服务不存在");
            }
            if (c.getInt("isRecommend", 0) == 1 && !"1".equals(String.valueOf(s.get("isRecommend")))
                    && ownServices(b, c, 1, "").size() >= RECOMMENDED) {
                return fail("最多推荐" + RECOMMENDED + "个服务");
            }
            s.put("isRecommend", c.getInt("isRecommend", 0));
            return ok(null);
        });
        r.put("service/serviceBanner", c -> {
            Map<String, Object> s = Store.find(b.services, "id", c.get("businessId"));
            if (s == null) {
                return fail("服务不存在");
            }
            s.put("banner", map("id", c.getInt("mediaId", 0) > 0 ? (long) c.getInt("mediaId", 0) : b.newId(), "mediaUrl", c.get("mediaUrl")));
            return ok(null);
        });
        r.put("service/getServiceBanner", c -> {
            Map<String, Object> s = Store.find(b.services, "id", c.get("serviceId"));
            return s == null ? fail("服务不存在") : ok(s.get("banner"));
        });

        // Merchant entry, identity verification, feedback, the chat template.
        r.put("business_info/apply", c -> mine(c, u -> u.put("businessApply", new java.util.LinkedHashMap<>(c.body))));
        r.put("user/auth", c -> {
            String card = String.valueOf(c.get("identityCard"));
            if (me(c) == null || !card.matches("\\d{17}[\\dXx]")) {
                return map("success", false, "msg", "身份证号不正确");
            }
            me(c).put("realname", c.get("realname"));
            me(c).put("identityCard", card);
            me(c).put("isRealnameAuth", 1);
            return map("success", true, "msg", "认证成功");
        });
        r.put("feedback/add", c -> mine(c, u -> list(u, "feedbacks").add(c.get("content"))));
        r.put("im/detail", c -> me(c) == null ? fail("请先登录") : ok(map("msg", me(c).get("imTemplate"))));
        r.put("im/add_user_im_template", c -> mine(c, u -> u.put("imTemplate", c.get("msg"))));
    }

    private static Map<String, Object> me(Backend.Call c) {
        return c.user();
    }

    /** Changes the logged-in user's state and answers success. */
    private static Map<String, Object> mine(Backend.Call c, java.util.function.Consumer<Map<String, Object>> change) {
        if (me(c) == null) {
            return fail("请先登录");
        }
        change.accept(me(c));
        return ok(null);
    }

    private static List<Map<String, Object>> ids(Backend b, List<Object> ids) {
        return ids.stream().map(id -> Store.user(b, id)).filter(u -> u != null).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> fans(Backend b, Map<String, Object> user) {
        return b.users.values().stream().filter(u -> Store.follows(u).contains(user.get("id"))).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> invited(Backend b, Map<String, Object> user) {
        return b.users.values().stream().filter(u -> String.valueOf(user.get("expandInviterCode")).equals(u.get("inviterCode")))
                .map(u -> {
                    Map<String, Object> row = Store.brief(u);
                    row.put("createTime", u.get("createTime")); // when the friend registered
                    return row;
                }).collect(Collectors.toList());
    }

    private static Map<String, Object> people(Backend.Call c, List<Map<String, Object>> all, Function<Map<String, Object>, Object> since) {
        return all == null ? fail("请先登录") : ok(map("list", slice(c, all.stream().map(u -> {
            Map<String, Object> row = Store.brief(u);
            row.put("createTime", since.apply(u));
            return row;
        }).collect(Collectors.toList()))));
    }

    private static <T> List<T> slice(Backend.Call c, List<T> all) {
        return Store.slice(all, c.getInt("page", 1), c.getInt("pageSize", 10));
    }

    private static List<Map<String, Object>> ownServices(Backend b, Backend.Call c, int recommended, String keyword) {
        return b.services.stream().filter(s -> String.valueOf(s.get("userId")).equals(me(c).get("id"))
                && (recommended == 1) == ("1".equals(String.valueOf(s.get("isRecommend"))))
                && (keyword == null || String.valueOf(s.get("title")).contains(keyword))).collect(Collectors.toList());
    }

    /** A page beside this file with {{key}} filled from the map, {{videos}} with the user's videos
     * (a missing user gives an error). */
    private static Object page(Backend b, String file, Map<String, Object> values, String isSelf) throws Exception {
        if (values == null) {
            return fail("用户不存在");
        }
        String html = new String(Files.readAllBytes(Paths.get("stubs/server/backend", file)), StandardCharsets.UTF_8);
        for (String k : new String[]{"id", "nickname", "avatarUrl", "easemobUsername", "cover", "skinId", "code"}) {
            html = html.replace("{{" + k + "}}", String.valueOf(values.getOrDefault(k, "")).replace("\"", "&quot;").replace("<", "&lt;"));
        }
        StringBuilder videos = new StringBuilder(); // 主页设置's videos: their cover, played from the video service
        for (Object v : (List<?>) values.getOrDefault("videos", new ArrayList<>())) {
            String url = (b.url() + "vod/" + v).replace("\"", "&quot;").replace("<", "&lt;");
            videos.append("<img class=\"video\" src=\"").append(url).append(".jpg\" onclick=\"android.videoPlay('").append(url).append(".mp4')\">\n");
        }
        html = html.replace("{{videos}}", videos);
        return html.replace("{{isSelf}}", String.valueOf(isSelf)).getBytes(StandardCharsets.UTF_8);
    }
}
