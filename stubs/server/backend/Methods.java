// Backend stand-in: a small working replacement of the app's server, used by the tests and the
// start command. This file answers each methodName the app calls, computed from the caller's state
// (User), the catalogue in backend/seed.json and the settings. Nothing is canned.
//
// Rules chosen here:
// - 10000 gold = 1 yuan; CenterBean.userAmount is the gold count, amounts are yuan strings.
// - Sign-in: rules.signPerDay ordinary and rules.vedioSignPerDay video sign-ins a day; each adds the
//   gold of the streak's day cell (signInGold[(streak - 1) % 7]), the streak grows on consecutive days.
// - Home red packets (wifi_main_page_1..3): each claimable again rules.redPacketCooldownSecond (60)
//   seconds after its last claim; gold from redPacketGold.
// - Tasks are daily: currentCount is today's count of the task's event (href: userdohref of that
//   task id; speedtest: GET speedtest/file; signin, redpacket, fragment, invite: those requests);
//   status 0 todo, 1 when currentCount >= mustCount, 2 once claimed today.
// - Battery: gold = powerCount * rules.goldPerUnit / rules.powerPerUnit (2000 power -> 200 gold).
// - Withdraw: option exists, condition met (activeDay or invite count), once-only options
//   (canRepeater 0) used at most once, enough gold, then rules.withdrawCooldownSecond (3600) between
//   withdrawals; during the cooldown the answer is code 0 with withdrawStatus 0 and the seconds left.
// - Fragments: each dofragmentquestion gives fragmentGrid[(fragment days - 1) % 7] fragments, types
//   taken in turn from the catalogue; a prize needs every listed fragment at its mustCount.
// - SMS: without the right image captcha the answer is code -69 with a new captcha (a PNG, plain
//   base64 in imgCode); with it a 6-digit code is issued, valid rules.smsValidSecond seconds.
package backend;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Methods {
    record Reply(int code, String desc, Object data) {}

    record Sms(String code, String msgId, long at) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> PACKETS = List.of("wifi_main_page_1", "wifi_main_page_2", "wifi_main_page_3");

    private final BackendServer s;
    private final Random random = new Random();

    Methods(BackendServer server) {
        this.s = server;
    }

    Reply call(User u, String session, String methodName, JsonElement p) {
        String m = methodName.startsWith(BackendServer.PREFIX) ? methodName.substring(BackendServer.PREFIX.length()) : methodName;
        switch (m) {
            case "user.userservice.getuserbasedata": return ok(globle(u));
            case "appupgradeservice.upgrade": return ok(s.upgrade().deepCopy());
            case "wifi.withdrawservice.getwithdrawcenterdata": return ok(center(u));
            case "wifi.signinservice.getsignindata": return ok(signData(u));
            case "wifi.signinservice.sign": return sign(u, false);
            case "wifi.signinservice.vediosign": return sign(u, true);
            case "usercenterservice.usercompletequestion": return redPacket(u, bare(p));
            case "wifi.signinservice.getwifiquestions": return ok(obj("questionLists", each(s.seed.getAsJsonArray("tasks"), t -> taskView(u, t))));
            case "usercenterservice.usercompletequestionbyid": return claimTask(u, bare(p));
            case "usercenterservice.userdohref": return doHref(u, bare(p));
            case "wifi.signinservice.exchangeamount": return exchangePower(u, str(p, "powerCount"));
            case "wifi.withdrawservice.withdrawbyid": return withdraw(u, p);
            case "userwithdrawservice.getwithdrawdetail": return ok(page(u.withdrawals, -1, 1, Integer.MAX_VALUE));
            case "checkincenterservice.getcheckinmainpage": return ok(giftPage(u));
            case "checkincenterservice.dofragmentquestion": return fragTask(u);
            case "checkincenterservice.getexchangerewarddetail": return prizeDetail(u, bare(p));
            case "checkincenterservice.exchangereward": return exchangePrize(u, p);
            case "checkincenterservice.getfragmentdetail": return records(u.fragRecords, p);
            case "usercenterservice.getgolddetailrecord", "walk.walkcenterservice.getgolddetailrecord": return records(u.goldRecords, p);
            case "checkincenterservice.checkin": return checkin(u);
            case "user.userservice.doregister": return register(u, session, p);
            case "usercenterservice.userinviting": return invite(u);
            case "usercenterservice.feedback": return feedback(u, p);
            case "user.userservice.sendverifycode": return sendSms(p);
            case "user.userservice.bindmobile": return bindMobile(u, p);
            default: return new Reply(-1, "unknown method: " + methodName, null);
        }
    }

    private JsonObject globle(User u) {
        JsonObject o = s.global().deepCopy();
        o.addProperty("bindWxStatus", u.bindWx);
        o.addProperty("bindMobilephoneStatus", u.bindMobile);
        return o;
    }

    private JsonObject center(User u) {
        JsonArray list = each(s.seed.getAsJsonArray("withdrawOptions"), w -> obj("id", w.get("id"), "name", w.get("name"),
                "amount", w.get("amount"), "canRepeater", w.get("canRepeater"), "mustConditionValue", w.get("mustConditionValue"),
                "currentConditionValue", Math.min(w.get("mustConditionValue").getAsInt(), condition(u, w)),
                "showStatus", withdrawable(u, w) ? 1 : 0));
        return obj("activeDay", u.activeDays.size(), "bindMobilephoneStatus", u.bindMobile, "bindWxStatus", u.bindWx,
                "imageHead", u.logo, "invitationCount", u.invites, "userAmount", u.gold, "username", u.name,
                "withdrawElementDataList", list);
    }

    private int condition(User u, JsonObject w) {
        return "invite".equals(w.get("condition").getAsString()) ? u.invites : u.activeDays.size();
    }

    /** Condition met and, for a once-only option, not used yet (the balance is checked on withdraw). */
    private boolean withdrawable(User u, JsonObject w) {
        boolean used = w.get("canRepeater").getAsInt() == 0 && u.withdrawnOnce.contains(w.get("id").getAsInt());
        return !used && condition(u, w) >= w.get("mustConditionValue").getAsInt();
    }

    private int streakNow(User u) {
        boolean current = u.lastSignDay.equals(today()) || u.lastSignDay.equals(LocalDate.now(s.clock).minusDays(1).toString());
        return current ? u.signStreak : 0;
    }

    private JsonObject signData(User u) {
        int streak = streakNow(u);
        return obj("amountLists", s.seed.get("signInGold"), "amountString", yuan(u.signGold),
                "canSignCount", Math.max(0, rule("signPerDay") - u.count(today(), "sign")),
                "currentIndex", streak == 0 ? -1 : (streak - 1) % 7, "dayString", String.valueOf(streak),
                "vedioSignCount", Math.max(0, rule("vedioSignPerDay") - u.count(today(), "vediosign")));
    }

    private Reply sign(User u, boolean video) {
        String event = video ? "vediosign" : "sign";
        if (u.count(today(), event) >= rule(video ? "vedioSignPerDay" : "signPerDay")) return fail("今日签到次数已用完");
        if (!u.lastSignDay.equals(today())) {
            u.signStreak = streakNow(u) + 1;
            u.lastSignDay = today();
        }
        JsonArray amounts = s.seed.getAsJsonArray("signInGold");
        int gold = amounts.get((u.signStreak - 1) % amounts.size()).getAsInt();
        u.bump(today(), event);
        u.bump(today(), "signin");
        u.signGold += gold;
        addGold(u, gold, video ? "视频签到" : "每日签到");
        return ok(gold);
    }

    private Reply redPacket(User u, String type) {
        int index = PACKETS.indexOf(type);
        if (index < 0) return fail("未知的红包位置: " + type);
        long now = nowSecond(), cooldown = rule("redPacketCooldownSecond");
        Long last = u.packetAt.get(type);
        if (last != null && now - last < cooldown) return fail("红包冷却中，请" + (cooldown - (now - last)) + "秒后再领");
        u.packetAt.put(type, now);
        int gold = s.seed.getAsJsonArray("redPacketGold").get(index).getAsInt();
        u.bump(today(), "redpacket");
        addGold(u, gold, "首页红包");
        return ok(obj("goldCount", gold, "doubleStatus", 0, "id", index + 1));
    }

    private JsonObject taskView(User u, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("event");
        int id = t.get("id").getAsInt(), must = t.get("mustCount").getAsInt();
        String event = t.get("event").getAsString();
        int current = Math.min(must, u.count(today(), "href".equals(event) ? "href:" + id : event));
        o.addProperty("currentCount", current);
        o.addProperty("status", u.claimed.contains(today() + "|" + id) ? 2 : current >= must ? 1 : 0);
        o.addProperty("lableName", "");
        return o;
    }

    private Reply claimTask(User u, String id) {
        JsonObject t = find(s.seed.getAsJsonArray("tasks"), id);
        if (t == null) return fail("任务不存在");
        int status = taskView(u, t).get("status").getAsInt();
        if (status != 1) return fail(status == 2 ? "今日已领取" : "任务未完成");
        int gold = t.get("rewardGoldCount").getAsInt();
        u.claimed.add(today() + "|" + t.get("id").getAsInt());
        addGold(u, gold, t.get("name").getAsString());
        return ok(obj("goldCount", gold, "doubleStatus", 0, "id", t.get("id")));
    }

    private Reply doHref(User u, String id) {
        JsonObject t = find(s.seed.getAsJsonArray("tasks"), id);
        if (t == null || !"href".equals(t.get("type").getAsString())) return fail("任务不存在");
        u.bump(today(), "href:" + t.get("id").getAsInt());
        return ok(null);
    }

    private Reply exchangePower(User u, String powerCount) {
        long power = number(powerCount, -1);
        long gold = power <= 0 ? 0 : power * rule("goldPerUnit") / rule("powerPerUnit");
        if (gold <= 0) return fail("电量不足");
        u.bump(today(), "exchange");
        addGold(u, (int) gold, "电量兑换金币");
        return ok(null);
    }

    private Reply withdraw(User u, JsonElement p) {
        JsonObject w = find(s.seed.getAsJsonArray("withdrawOptions"), str(p, "id"));
        if (w == null) return fail("提现档位不存在");
        if (str(p, "username").isBlank() || str(p, "account").isBlank()) return fail("请填写姓名和账号");
        if (!withdrawable(u, w)) return fail("未达到提现条件");
        String amount = w.get("amount").getAsString();
        int cost = new BigDecimal(amount).movePointRight(4).intValueExact();
        if (u.gold < cost) return fail("余额不足");
        long now = nowSecond(), cooldown = rule("withdrawCooldownSecond");
        if (u.lastWithdrawAt >= 0 && now - u.lastWithdrawAt < cooldown) {
            return ok(obj("withdrawStatus", 0, "withdrawCooldownSecond", cooldown - (now - u.lastWithdrawAt)));
        }
        u.gold -= cost;
        u.lastWithdrawAt = now;
        u.withdrawnOnce.add(w.get("id").getAsInt());
        u.withdrawals.add(obj("amount", amount, "withdrawTime", time(), "status", 0, "optionId", w.get("id"),
                "username", str(p, "username"), "account", str(p, "account"), "withdrawType", str(p, "withdrawType")));
        u.goldRecords.add(obj("createTime", time(), "goldCount", cost, "questionName", "提现" + amount + "元", "type", 1, "amountType", 1));
        return ok(obj("withdrawStatus", 1, "withdrawCooldownSecond", cooldown));
    }

    private JsonObject giftPage(User u) {
        JsonArray prizes = each(s.seed.getAsJsonArray("prizes"), prize -> prizeView(u, prize)), tips = new JsonArray();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            JsonObject o = u.orders.get(i);
            tips.add(o.get("username").getAsString().charAt(0) + "** 成功兑换了 " + o.get("name").getAsString());
        }
        return obj("checkInData", obj("currentCompleteDay", u.checkinDays.size(), "goldList", s.seed.get("checkInGold"),
                        "todayCheckinStatus", u.checkinDays.contains(today()) ? 1 : 0),
                "exchangeRewardDatas", prizes, "exchangeRewardTips", tips,
                "fragmentData", obj("currentCompleteDay", u.fragDays.size(), "goldList", s.seed.get("fragmentGrid"),
                        "todayCheckinStatus", u.fragDays.contains(today()) ? 1 : 0));
    }

    /** ExchangeRewardData / FragExchangeBean: haveFragmentCount counts the fragment types collected in full. */
    private JsonObject prizeView(User u, JsonObject prize) {
        JsonArray frags = new JsonArray();
        int complete = 0;
        for (JsonElement e : prize.getAsJsonArray("fragments")) {
            JsonObject need = e.getAsJsonObject();
            JsonObject f = find(s.seed.getAsJsonArray("fragments"), need.get("id").getAsString());
            int have = u.fragment(need.get("id").getAsInt()), must = need.get("mustCount").getAsInt();
            if (have >= must) complete++;
            frags.add(obj("haveCount", have, "id", f.get("id"), "logo", f.get("logo"), "mustCount", must, "name", f.get("name")));
        }
        return obj("fragmentDatas", frags, "haveFragmentCount", complete, "id", prize.get("id"), "logoUrl", prize.get("logoUrl"),
                "mustFragmentTypeCount", frags.size(), "name", prize.get("name"), "placardUrl", prize.get("placardUrl"));
    }

    private Reply fragTask(User u) {
        u.fragDays.add(today());
        JsonArray grid = s.seed.getAsJsonArray("fragmentGrid"), types = s.seed.getAsJsonArray("fragments");
        int n = grid.get((u.fragDays.size() - 1) % grid.size()).getAsInt();
        Map<JsonObject, Integer> got = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) got.merge(types.get(u.fragGiven++ % types.size()).getAsJsonObject(), 1, Integer::sum);
        JsonArray list = new JsonArray();
        got.forEach((f, count) -> {
            u.fragments.merge(f.get("id").getAsInt(), count, Integer::sum);
            u.fragRecords.add(obj("createTime", time(), "fragmentCount", count, "fragmentName", f.get("name"), "questionName", "免费领碎片", "type", 0));
            list.add(obj("haveCount", count, "id", f.get("id"), "logo", f.get("logo"), "name", f.get("name")));
        });
        u.bump(today(), "fragment");
        return ok(list);
    }

    private Reply prizeDetail(User u, String id) {
        JsonObject prize = find(s.seed.getAsJsonArray("prizes"), id);
        return prize == null ? fail("奖品不存在") : ok(prizeView(u, prize));
    }

    private Reply exchangePrize(User u, JsonElement p) {
        JsonObject prize = find(s.seed.getAsJsonArray("prizes"), str(p, "exchangeId"));
        if (prize == null) return fail("奖品不存在");
        if (str(p, "username").isBlank() || str(p, "address").isBlank() || !MOBILE.matcher(str(p, "mobile")).matches()) {
            return fail("请填写完整的收货信息");
        }
        JsonObject view = prizeView(u, prize);
        if (view.get("haveFragmentCount").getAsInt() < view.get("mustFragmentTypeCount").getAsInt()) return fail("碎片不足，无法兑换");
        for (JsonElement e : view.getAsJsonArray("fragmentDatas")) {
            JsonObject f = e.getAsJsonObject();
            int must = f.get("mustCount").getAsInt();
            u.fragments.merge(f.get("id").getAsInt(), -must, Integer::sum);
            u.fragRecords.add(obj("createTime", time(), "fragmentCount", must, "fragmentName", f.get("name"),
                    "questionName", "兑换" + prize.get("name").getAsString(), "type", 1));
        }
        u.orders.add(obj("exchangeId", prize.get("id"), "name", prize.get("name"), "username", str(p, "username"),
                "mobile", str(p, "mobile"), "address", str(p, "address"), "createTime", time()));
        return ok(prizeView(u, prize));
    }

    private Reply records(List<JsonObject> records, JsonElement p) {
        int type = (int) number(str(p, "type"), 0);
        return ok(page(records, type, (int) number(str(p, "pageNo"), 1), (int) number(str(p, "pageSize"), 20)));
    }

    /** Records of one type (-1: all), newest first, pageNo from 1. */
    private JsonArray page(List<JsonObject> records, int type, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        long skip = (long) Math.max(0, pageNo - 1) * Math.max(1, pageSize);
        for (int i = records.size() - 1; i >= 0 && out.size() < Math.max(1, pageSize); i--) {
            JsonObject r = records.get(i);
            if (type >= 0 && r.get("type").getAsInt() != type) continue;
            if (skip-- > 0) continue;
            out.add(r);
        }
        return out;
    }

    private Reply checkin(User u) {
        if (u.checkinDays.contains(today())) return fail("今天已经打卡了");
        u.checkinDays.add(today());
        JsonArray golds = s.seed.getAsJsonArray("checkInGold");
        int gold = golds.get((u.checkinDays.size() - 1) % golds.size()).getAsInt();
        u.bump(today(), "checkin");
        addGold(u, gold, "每日打卡");
        return ok(obj("goldCount", gold, "doubleStatus", 0, "id", u.checkinDays.size()));
    }

    /** WeChat login: the code stands for the WeChat account ("wx_" + code); a new account binds the caller's user. */
    private Reply register(User u, String session, JsonElement p) {
        String code = str(p, "code");
        if (code.isBlank()) return fail("微信授权失败");
        User target = s.byOpenId.get("wx_" + code);
        boolean isNew = target == null;
        if (isNew) {
            target = u;
            if (u.openId != null) s.byOpenId.remove(u.openId);
            u.openId = "wx_" + code;
            u.bindWx = 1;
            u.name = "微信用户" + u.id;
            u.logo = s.rules().get("wxAvatar").getAsString();
            s.byOpenId.put(u.openId, u);
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        s.sessions.remove(session);
        s.sessions.put(sessionId, target);
        return ok(obj("isNewUser", isNew, "sessionId", sessionId, "userName", target.name, "userLogo", target.logo, "userId", target.id));
    }

    private Reply invite(User u) {
        u.invites++;
        u.bump(today(), "invite");
        return ok(null);
    }

    private Reply feedback(User u, JsonElement p) {
        if (str(p, "content").isBlank()) return fail("反馈内容不能为空");
        u.feedbacks.add(obj("email", str(p, "email"), "content", str(p, "content"), "createTime", time()));
        return ok(null);
    }

    private Reply sendSms(JsonElement p) {
        String mobile = str(p, "mobilePhone"), captcha = str(p, "captchaCode");
        if (!MOBILE.matcher(mobile).matches()) return fail("手机号格式不正确");
        String expected = s.captchas.remove(mobile);
        if (captcha.isEmpty() || !captcha.equalsIgnoreCase(expected)) {
            String next = digits(4);
            s.captchas.put(mobile, next);
            String desc = captcha.isEmpty() ? "请输入图形验证码" : "图形验证码错误";
            return new Reply(-69, desc, obj("msgId", null, "code", -69, "msg", desc, "captchaCode", null, "imgCode", captchaPng(next)));
        }
        Sms sms = new Sms(digits(6), UUID.randomUUID().toString().replace("-", ""), nowSecond());
        s.smsCodes.put(mobile, sms);
        return ok(obj("msgId", sms.msgId(), "code", 0, "msg", "验证码已发送", "captchaCode", captcha, "imgCode", null));
    }

    private Reply bindMobile(User u, JsonElement p) {
        String mobile = str(p, "mobilePhone");
        Sms sms = s.smsCodes.get(mobile);
        if (sms == null || !sms.code().equals(str(p, "smsCode")) || !sms.msgId().equals(str(p, "msgId"))
                || nowSecond() - sms.at() > rule("smsValidSecond")) {
            return fail("短信验证码错误或已过期");
        }
        s.smsCodes.put(mobile, new Sms(sms.code(), "", sms.at()));
        u.mobile = mobile;
        u.bindMobile = 1;
        return ok(null);
    }

    private void addGold(User u, int gold, String name) {
        u.gold += gold;
        u.goldRecords.add(obj("createTime", time(), "goldCount", gold, "questionName", name, "type", 0, "amountType", 0));
    }

    String today() { return LocalDate.now(s.clock).toString(); }

    private String time() { return LocalDateTime.now(s.clock).format(TIME); }

    private long nowSecond() { return s.clock.millis() / 1000; }

    private long rule(String key) { return s.rules().get(key).getAsLong(); }

    private String digits(int n) { return String.format("%0" + n + "d", random.nextInt((int) Math.pow(10, n))); }

    static String yuan(int gold) { return BigDecimal.valueOf(gold, 4).stripTrailingZeros().toPlainString(); }

    static Reply ok(Object data) { return new Reply(0, "success", data); }

    static Reply fail(String desc) { return new Reply(1, desc, null); }

    /** Maps each object of a catalogue list. */
    static JsonArray each(JsonArray list, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(f.apply(e.getAsJsonObject()));
        return out;
    }

    /** The catalogue entry whose "id" equals id (as text), or null. */
    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        return null;
    }

    /** A bare string or number parameter ("" otherwise). */
    static String bare(JsonElement p) { return p != null && p.isJsonPrimitive() ? p.getAsString() : ""; }

    /** A value of an object parameter, as text ("" when absent or null). */
    static String str(JsonElement p, String key) {
        if (p == null || !p.isJsonObject() || !p.getAsJsonObject().has(key) || p.getAsJsonObject().get(key).isJsonNull()) return "";
        JsonElement v = p.getAsJsonObject().get(key);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static long number(String text, long fallback) { return text.trim().matches("\\d{1,12}") ? Long.parseLong(text.trim()) : fallback; }

    /** A JsonObject from key/value pairs; values go through Gson (JsonElement, String, Number, Boolean, null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** The captcha drawn with a 3x5 digit font, scaled 4x, as a base64 PNG (no data: prefix). */
    static String captchaPng(String text) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 4, w = text.length() * 4 * scale + 2 * scale, h = 7 * scale;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(text.hashCode());
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) image.setRGB(x, y, noise.nextInt(12) == 0 ? 0xB0B0B0 : 0xF4F4F4);
        for (int c = 0; c < text.length(); c++) {
            String glyph = font[text.charAt(c) - '0'];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) != '1') continue;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) {
                    image.setRGB(scale + c * 4 * scale + (i % 3) * scale + dx, scale + (i / 3) * scale + dy, 0x203A80);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
