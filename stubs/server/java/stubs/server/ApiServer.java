package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: every call of com.raldelor.xunpao.api.ApiService, served from state kept in memory
 * and seeded from seed.json beside this class. Always HTTP 200 with {"code", "message", payload fields beside them};
 * code 403 = no valid api_token header, 400 = refused with a message for the user. PUT/GET /oss/{key} is the object
 * store for avatar uploads. GET official/... and the paths of seed.json's "pages" are the in-app web pages (HTML).
 * Run alone: main(port), default 8089; in-process: start(port) / stop().
 */
public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static ApiServer running;

    private final HttpServer http;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, JsonObject> news = new LinkedHashMap<>(), ads = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long lastId;

    private static class Account {
        final JsonObject info = new JsonObject();
        Account inviter;
        long signupTime;
        double gold, balance;
        final List<JsonObject> goldFlows = new ArrayList<>(), accountFlows = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>(), messages = new ArrayList<>();
        final Map<String, String> collected = new LinkedHashMap<>(); // "ad:<id>" / "news:<id>" -> collect type
        final TreeSet<LocalDate> signIns = new TreeSet<>();
        final Map<String, JsonObject> answers = new HashMap<>(); // ad_id -> answers

        long id() {
            return info.get("user_id").getAsLong();
        }
    }

    /** A refusal: answered as {"code": code, "message": message}. */
    private static class Reply extends RuntimeException {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        running = new ApiServer(port);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The last code sent to this mobile, as its owner reads it from the SMS (null if none is pending). */
    public static synchronized String smsCode(String mobile) {
        synchronized (running) {
            return running.codes.get(mobile);
        }
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("news")) news.put(str(e, "news_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ads")) ads.put(str(e, "ad_id"), e.getAsJsonObject());
        JsonObject inviter = seed.getAsJsonObject("inviter");
        Account a = create(str(inviter, "mobile"), null);
        a.info.addProperty("name", str(inviter, "name"));
        a.info.addProperty("icode", str(inviter, "icode"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on port " + port + ", invite code " + str(inviter, "icode"));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), method = ex.getRequestMethod();
        if ("GET".equals(method) && (path.startsWith("official/") || seed.getAsJsonObject("pages").has(path))) {
            webPage(ex, path);
            return;
        }
        if (path.startsWith("oss/")) {
            oss(ex, method, path.substring(4));
            return;
        }
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(method)) p.putAll(params(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String token = String.valueOf(ex.getRequestHeaders().getFirst("api_token"));
        JsonObject body = new JsonObject();
        JsonObject out;
        try {
            out = route(method + " " + path, p, token, tokens.get(token));
            body.addProperty("code", 200);
            body.addProperty("message", "success");
        } catch (Reply r) {
            out = null;
            body.addProperty("code", r.code);
            body.addProperty("message", r.getMessage());
        } catch (RuntimeException e) {
            log(method + " " + path + " " + p + ": " + e);
            out = null;
            body.addProperty("code", 400);
            body.addProperty("message", "参数错误");
        }
        if (out != null) for (Map.Entry<String, JsonElement> e : out.entrySet()) body.add(e.getKey(), e.getValue());
        InetSocketAddress here = ex.getLocalAddress();
        String text = GSON.toJson(body).replace("{oss}", "http://" + here.getHostString() + ":" + here.getPort() + "/oss/");
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject route(String call, Map<String, String> p, String token, Account me) {
        JsonObject out = new JsonObject();
        switch (call) {
            case "POST sms/send": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Reply(400, "手机号格式不正确");
                if ("signup".equals(p.get("purpose")) && byMobile.containsKey(mobile)) throw new Reply(400, "该手机号已注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                log("SMS to " + mobile + ": 您的验证码是" + code + "（" + p.get("purpose") + "）");
                return out;
            }
            case "POST user/login":
            case "POST user/signup": {
                String mobile = p.get("mobile");
                if (mobile == null || codes.get(mobile) == null || !codes.get(mobile).equals(p.get("text_code"))) throw new Reply(400, "验证码错误");
                Account a = byMobile.get(mobile);
                if (call.endsWith("login")) {
                    if (a == null) throw new Reply(400, "请注册");
                } else {
                    if (a != null) throw new Reply(400, "该手机号已注册");
                    Account inviter = null;
                    for (Account b : byMobile.values()) if (str(b.info, "icode").equals(p.get("icode"))) inviter = b;
                    if (inviter == null) throw new Reply(400, "邀请码不存在");
                    a = create(mobile, inviter);
                    message(inviter, "您邀请的好友" + str(a.info, "name") + "已加入");
                }
                codes.remove(mobile);
                String t = UUID.randomUUID().toString();
                tokens.put(t, a);
                out.addProperty("mobile", mobile);
                out.addProperty("user_id", a.id());
                out.addProperty("api_token", t);
                return out;
            }
            case "GET version": {
                JsonObject v = seed.getAsJsonObject("version");
                out.addProperty("is_supported", compareVersions(p.get("version"), str(v, "minVersion")) >= 0 ? 1 : 0);
                out.addProperty("latestVersion", str(v, "latestVersion"));
                out.addProperty("version", str(v, "url"));
                return out;
            }
            case "GET startup":
                return seed.getAsJsonObject("startup");
            case "GET faq":
                out.add("faqList", seed.get("faq"));
                return out;
            case "GET news":
            case "GET news/jx":
            case "GET news/list":
            case "GET ad/list": {
                // a channel key is a category (ads are "ad"); "jx" is the prime news, then the prime ads
                String channel = call.equals("GET news/jx") ? "jx" : call.equals("GET ad/list") ? "ad" : String.valueOf(p.get("key"));
                List<JsonObject> all = new ArrayList<>(news.values()), list = new ArrayList<>();
                all.addAll(ads.values());
                for (JsonObject item : all) {
                    if ("closed".equals(str(item, "status"))
                            || !(channel.equals("jx") ? item.has("prime") : str(item, "category").equals(channel))) continue;
                    list.add(item(item, false));
                }
                String key = call.equals("GET ad/list") ? "adList" : call.equals("GET news/jx") ? "primeList" : "newsList";
                if (call.endsWith("list")) return page(list, p, key, out);
                out.add(key, GSON.toJsonTree(list));
                return out;
            }
            case "GET ad/detail":
            case "GET news/detail": {
                boolean ad = call.startsWith("GET ad");
                JsonObject item = (ad ? ads : news).get(p.get(ad ? "ad_id" : "news_id"));
                if (item == null || "closed".equals(str(item, "status")))
                    throw new Reply(400, ad ? "该广告不存在或已关闭" : "该新闻不存在");
                item.addProperty("view_num", item.get("view_num").getAsLong() + 1);
                out = item(item, true);
                out.addProperty("is_collected", me != null && me.collected.containsKey(collectKey(ad, str(item, ad ? "ad_id" : "news_id"))) ? 1 : 0);
                out.addProperty("is_rewarded", me != null && ad && me.answers.containsKey(str(item, "ad_id")) ? 1 : 0);
                return out;
            }
        }
        // everything below needs a signed-in user
        if (me == null) throw new Reply(403, "请先登录");
        switch (call) {
            case "POST user/logout":
                tokens.remove(token);
                return out;
            case "GET user/info": {
                String fields = p.get("fields");
                if (fields == null || fields.isEmpty()) return me.info;
                for (String f : fields.split(",")) out.add(f.trim(), me.info.get(f.trim()));
                return out;
            }
            case "POST user/name":
                if (p.get("name").trim().isEmpty()) throw new Reply(400, "昵称不能为空");
                me.info.addProperty("name", p.get("name").trim());
                return out;
            case "POST user/avatar":
                if (!objects.containsKey(p.get("key"))) throw new Reply(400, "头像未上传");
                me.info.addProperty("avatar", "{oss}" + p.get("key"));
                return out;
            case "POST user/taneda":
                for (String f : new String[]{"sex", "birthday", "occupation", "income"}) me.info.addProperty(f, p.get(f));
                for (String f : new String[]{"province_id", "city_id", "area_id", "is_married"})
                    me.info.addProperty(f, Long.parseLong(p.get(f)));
                me.info.addProperty("is_info_all", 1);
                return out;
            case "POST user/realname":
                if (p.get("realname").trim().isEmpty() || !p.get("id_card").matches("\\d{17}[\\dXx]"))
                    throw new Reply(400, "姓名或身份证号不正确");
                me.info.addProperty("realname", p.get("realname").trim());
                me.info.addProperty("id_card", p.get("id_card"));
                return out;
            case "GET user/invitees": {
                List<JsonObject> list = new ArrayList<>();
                for (Account b : byMobile.values()) {
                    if (b.inviter != me) continue;
                    JsonObject s = new JsonObject();
                    s.addProperty("signup_time", date(b.signupTime));
                    s.addProperty("name", str(b.info, "name"));
                    s.addProperty("phone", str(b.info, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    s.addProperty("avatar", str(b.info, "avatar"));
                    list.add(0, s);
                }
                out.addProperty("count", list.size());
                return page(list, p, "userList", out);
            }
            case "POST feedback": {
                if (p.get("content").trim().isEmpty()) throw new Reply(400, "请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("user_id", me.id());
                f.addProperty("content", p.get("content"));
                f.addProperty("created_time", now());
                feedback.add(f);
                log("feedback from user " + me.id() + ": " + p.get("content"));
                return out;
            }
            case "GET messages": {
                page(me.messages, p, "messageList", out);
                for (JsonElement m : out.getAsJsonArray("messageList")) m.getAsJsonObject().addProperty("is_read", 1);
                return out;
            }
            case "GET messages/count": {
                int unread = 0;
                for (JsonObject m : me.messages) if (m.get("is_read").getAsInt() == 0) unread++;
                out.addProperty("messageCount", unread);
                return out;
            }
            case "POST ad/answer":
                return answer(me, p.get("ad_id"), new JsonParser().parse(p.get("answers")).getAsJsonObject());
            case "POST collect": {
                boolean ad = "ad".equals(p.get("type"));
                if (!(ad ? ads : news).containsKey(p.get("id"))) throw new Reply(400, "内容不存在");
                String key = collectKey(ad, p.get("id")), type = me.collected.get(key);
                if (type != null && !type.equals(p.get("type"))) throw new Reply(400, "您已收藏");
                if (type != null) me.collected.remove(key);
                else me.collected.put(key, p.get("type"));
                out.addProperty("info", type != null ? "取消收藏成功" : "收藏成功");
                return out;
            }
            case "GET collect/list": {
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, String> c : me.collected.entrySet()) {
                    if (!c.getValue().equals(p.get("key"))) continue;
                    String id = c.getKey().substring(c.getKey().indexOf(':') + 1);
                    list.add(0, item(c.getKey().startsWith("ad:") ? ads.get(id) : news.get(id), false));
                }
                return page(list, p, "collectionList", out);
            }
            case "GET signin": {
                LocalDate today = LocalDate.now(), d = me.signIns.contains(today) ? today : today.minusDays(1);
                int continuous = 0;
                for (; me.signIns.contains(d); d = d.minusDays(1)) continuous++;
                JsonArray days = new JsonArray();
                for (LocalDate s : me.signIns)
                    if (s.getYear() == today.getYear() && s.getMonth() == today.getMonth()) days.add(s.getDayOfMonth());
                out.addProperty("continuous_num", continuous);
                out.addProperty("current_time", now());
                out.add("signInList", days);
                out.add("signInAdInfo", seed.get("signInAd"));
                return out;
            }
            case "POST signin":
                if (!me.signIns.add(LocalDate.now())) throw new Reply(400, "您今天已签到");
                flow(me, true, true, seed.get("signInGold").getAsDouble(), "每日签到", "signin");
                return out;
            case "GET account":
                out.addProperty("gold", me.gold);
                out.addProperty("today_gold_earn", earned(me.goldFlows, "gold", startOfDay(0)));
                out.addProperty("balance", me.balance);
                out.addProperty("today_account_earn", earned(me.accountFlows, "amount", startOfDay(0)));
                return out;
            case "GET account/gold":
            case "GET account/balance": {
                boolean gold = call.endsWith("gold");
                String c = String.valueOf(p.get("condition"));
                long start = c.equals("today") ? startOfDay(0) : c.equals("last_week") ? startOfDay(7)
                        : c.equals("last_month") ? startOfDay(30) : c.equals("three_month") ? startOfDay(91)
                        : c.equals("six_month") ? startOfDay(182) : me.signupTime;
                List<JsonObject> list = new ArrayList<>();
                double earn = 0, cost = 0;
                for (JsonObject f : gold ? me.goldFlows : me.accountFlows) {
                    if (f.get("created_time").getAsLong() < start) continue;
                    list.add(f);
                    double v = f.get(gold ? "gold" : "amount").getAsDouble();
                    if ("inflow".equals(str(f, "type"))) earn += v;
                    else cost += v;
                }
                out.addProperty("earn", earn);
                out.addProperty("cost", cost);
                out.addProperty("start_time", start);
                out.addProperty("end_time", now());
                return page(list, p, gold ? "gfList" : "afList", out);
            }
            case "GET card/list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : me.cards) if (str(c, "type").equals(p.get("type"))) list.add(c);
                out.add("withdrawCardList", list);
                return out;
            }
            case "POST card/add": {
                if (!"bankcard".equals(p.get("type")) && !"alipay".equals(p.get("type"))) throw new Reply(400, "账户类型不正确");
                if (p.get("name").trim().isEmpty() || p.get("card").trim().isEmpty()) throw new Reply(400, "请填写完整的账户信息");
                JsonObject c = new JsonObject();
                c.addProperty("withdraw_card_id", String.valueOf(++lastId));
                c.addProperty("user_id", String.valueOf(me.id()));
                for (String f : new String[]{"type", "card", "name", "bank"}) c.addProperty(f, String.valueOf(p.get(f)).trim());
                c.addProperty("created_time", now());
                me.cards.add(c);
                return out;
            }
            case "POST card/delete":
                if (!me.cards.remove(card(me, p.get("withdraw_card_id")))) throw new Reply(400, "该账户不存在");
                return out;
            case "POST withdraw": {
                JsonObject c = card(me, p.get("withdraw_card_id"));
                if (c == null) throw new Reply(400, "该账户不存在");
                if (str(me.info, "realname").isEmpty()) throw new Reply(400, "请先实名认证");
                double amount = Double.parseDouble(p.get("amount"));
                if (amount <= 0 || amount > me.balance) throw new Reply(400, "余额不足");
                String card = str(c, "card");
                flow(me, false, false, amount, "提现到" + ("alipay".equals(str(c, "type")) ? "支付宝 " : str(c, "bank") + " ")
                        + card.substring(Math.max(0, card.length() - 4)), "withdraw");
                message(me, String.format("您的%.2f元提现申请已提交，请留意到账", amount));
                return out;
            }
            case "POST recharge": {
                if (!p.get("phone").matches("1\\d{10}")) throw new Reply(400, "手机号格式不正确");
                JsonElement price = seed.getAsJsonObject("rechargePrice").get(p.get("money")); // face value -> sale price
                if (price == null) throw new Reply(400, "充值金额不正确");
                double money = Double.parseDouble(p.get("money"));
                if (price.getAsDouble() > me.balance) throw new Reply(400, "余额不足");
                flow(me, false, false, price.getAsDouble(), "话费充值 " + p.get("phone"), "recharge");
                message(me, String.format("已为%s充值话费%.0f元", p.get("phone"), money));
                return out;
            }
        }
        throw new Reply(404, "no such call");
    }

    private JsonObject answer(Account me, String adId, JsonObject answers) {
        JsonObject ad = ads.get(adId);
        if (ad == null || "closed".equals(str(ad, "status"))) throw new Reply(400, "该广告不存在或已关闭");
        if (me.answers.containsKey(adId)) throw new Reply(400, "您已参与");
        if (ad.get("reward_count").getAsInt() >= ad.get("reward_total").getAsInt()) throw new Reply(400, "名额已满");
        for (JsonElement e : ad.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            boolean test = "test".equals(str(q, "type"));
            JsonObject given = answers.getAsJsonObject(test ? "test" : "survey");
            String a = given == null ? "" : str(given, str(q, "question_id"));
            if (a.isEmpty()) throw new Reply(400, "请回答所有问题");
            if (test && !a.equals(str(q, "answer"))) throw new Reply(400, "回答错误，请再看看广告内容");
        }
        me.answers.put(adId, answers);
        ad.addProperty("reward_count", ad.get("reward_count").getAsInt() + 1);
        flow(me, !"money".equals(str(ad, "reward_type")), true, ad.get("amount").getAsDouble(), "广告奖励：" + str(ad, "title"), "ad");
        return new JsonObject();
    }

    private Account create(String mobile, Account inviter) {
        Account a = new Account();
        a.inviter = inviter;
        a.signupTime = now();
        a.info.addProperty("user_id", byMobile.size() + 1);
        a.info.addProperty("mobile", mobile);
        a.info.addProperty("name", "用户" + mobile.substring(mobile.length() - 4));
        a.info.addProperty("avatar", "{oss}seed/avatar.png"); // a default picture until the user uploads one
        a.info.addProperty("icode", String.valueOf(100000 + byMobile.size() + 1));
        for (String f : new String[]{"sex", "birthday", "occupation", "income", "realname", "id_card"}) a.info.addProperty(f, "");
        for (String f : new String[]{"province_id", "city_id", "area_id", "is_married", "is_info_all"}) a.info.addProperty(f, 0);
        byMobile.put(mobile, a);
        for (JsonElement m : seed.getAsJsonArray("welcome")) message(a, m.getAsString());
        return a;
    }

    private void flow(Account a, boolean gold, boolean in, double amount, String name, String category) {
        if (gold) a.gold += in ? amount : -amount;
        else a.balance += in ? amount : -amount;
        JsonObject f = new JsonObject();
        f.addProperty(gold ? "gold_flow_id" : "account_flow_id", String.valueOf(++lastId));
        f.addProperty("user_id", String.valueOf(a.id()));
        f.addProperty("name", name);
        f.addProperty("category", category);
        f.addProperty("type", in ? "inflow" : "outflow");
        f.addProperty(gold ? "gold" : "amount", amount);
        f.addProperty(gold ? "gold_balance" : "balance", String.format("%.2f", gold ? a.gold : a.balance));
        f.addProperty("param", "");
        f.addProperty("is_display", "1");
        f.addProperty("created_time", now());
        (gold ? a.goldFlows : a.accountFlows).add(0, f);
    }

    private void message(Account a, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", String.valueOf(++lastId));
        m.addProperty("content", content);
        m.addProperty("created_time", date(now()));
        m.addProperty("is_read", 0);
        a.messages.add(0, m);
    }

    private static JsonObject card(Account a, String id) {
        for (JsonObject c : a.cards) if (str(c, "withdraw_card_id").equals(id)) return c;
        return null;
    }

    /** A copy of a news item or ad for the app: no questions in lists, no right answers ever. */
    private static JsonObject item(JsonObject source, boolean withQuestions) {
        JsonObject o = new JsonParser().parse(source.toString()).getAsJsonObject();
        if (!withQuestions) o.remove("questionList");
        else if (o.has("questionList")) for (JsonElement q : o.getAsJsonArray("questionList")) q.getAsJsonObject().remove("answer");
        return o;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p, String key, JsonObject out) {
        int page = Math.max(1, p.get("page") == null ? 1 : Integer.parseInt(p.get("page")));
        int size = Math.max(1, p.get("size") == null ? 10 : Integer.parseInt(p.get("size")));
        JsonArray list = new JsonArray(); // the stored objects themselves: getMessages marks them read
        for (JsonObject o : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) list.add(o);
        out.add(key, list);
        out.addProperty("pagecount", (all.size() + size - 1) / size);
        out.addProperty("curpage", page);
        return out;
    }

    private static double earned(List<JsonObject> flows, String field, long since) {
        double sum = 0;
        for (JsonObject f : flows)
            if ("inflow".equals(str(f, "type")) && f.get("created_time").getAsLong() >= since) sum += f.get(field).getAsDouble();
        return sum;
    }

    private static String collectKey(boolean ad, String id) {
        return (ad ? "ad:" : "news:") + id;
    }

    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    /** The app's in-app web pages: an ad's or a news item's own page, else a page of seed.json's "pages". */
    private void webPage(HttpExchange ex, String path) throws IOException {
        Matcher m = Pattern.compile("official/home/(ad|news)_detail/([^/]+)").matcher(path);
        JsonObject item = m.matches() ? (m.group(1).equals("ad") ? ads : news).get(m.group(2)) : null;
        if (item != null && "closed".equals(str(item, "status"))) item = null;
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(path);
        String title = "页面不存在", body = "<p>该内容不存在或已关闭</p>";
        if (item != null) {
            title = str(item, "title");
            body = "<h3>" + title + "</h3><p>" + str(item, "author") + " · 阅读 " + str(item, "view_num") + "</p>" + str(item, "content");
        } else if (page != null) {
            title = str(page, "title");
            body = "<h3>" + title + "</h3>" + str(page, "content");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        send(ex, item != null || page != null ? 200 : 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void oss(HttpExchange ex, String method, String key) throws IOException {
        if ("PUT".equals(method)) {
            objects.put(key, read(ex.getRequestBody()));
            log("stored object " + key);
            send(ex, 200, "text/plain", new byte[0]);
        } else if (objects.containsKey(key)) {
            send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", objects.get(key));
        } else if (key.startsWith("seed/") && key.endsWith(".png")) { // the seed's pictures: a plain grey placeholder
            BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 60 * 80; i++) image.setRGB(i % 60, i / 60, 0xB0BEC5);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> params(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long startOfDay(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static void log(String line) {
        System.out.println("[server] " + line);
    }
}
